/*
 * Wraps the android.hardware.Camera API behind CameraAdapter. openCamera picks the back or front
 * camera, opens it, checks that it responds and has permission, and installs a preview callback.
 * startPreview then chooses picture and preview sizes for a ratio, sets orientation and focus, and
 * starts streaming to a surface; takePicture captures during preview, and closeCamera releases
 * everything. Calls must follow that order, since startPreview needs the camera and the context
 * saved by openCamera, and takePicture needs an active preview. Failures inside the guarded steps
 * close the camera before throwing CameraException.
 */
package com.alibaba.security.biometrics.build;

import android.content.Context;
import android.hardware.Camera;
import android.os.Build;
import android.util.Pair;
import android.view.SurfaceHolder;

import com.alibaba.security.biometrics.service.util.CamParaUtil;

import java.lang.reflect.Field;
import java.util.List;

import pnf.this_.object.does.not.AccessGuard2;
import pnf.this_.object.does.not.Exist;
import common.support.util.log.core.ErrorLogger;

public class HalCameraAdapter
  implements CameraAdapter
{
  public static final String TAG = "HalCameraAdapter";
  public Context context;
  public Camera camera;
  /**
   * Created once in the constructor with a reference back to this adapter and reused for every
   * takePicture call.
   */
  public Camera.PictureCallback pictureCallback;
  /**
   * Cache refreshed by startPreview and getCameraParameters; closeCamera leaves it in place, so
   * the preview size getters keep reporting the last configured size after closing.
   */
  public Camera.Parameters cameraParameters;
  /**
   * Set by a successful startPreview or by setPreviewing, cleared by closeCamera; startPreview
   * returns early while it is true.
   */
  public boolean previewing = false;
  /**
   * Callback of the most recent takePicture call; each call replaces it.
   */
  public PhotoCallback photoCallback;
  /**
   * Stays -1 until openCamera finds a camera with the wanted facing.
   */
  public int cameraId;
  /**
   * Taken from the config at construction; closeCamera resets it to -1 and a successful
   * startPreview replaces it with the ratio used.
   */
  public float targetRatio = -1.0F;
  public Camera.Size pictureSize;
  public Camera.Size previewSize;
  /**
   * These defaults are overwritten in the constructor with the config's target width and height.
   */
  public int targetWidth = 1280;
  public int targetHeight = 720;
  public Camera.Size lastPreviewSize;
  /**
   * 2 when continuous video focus was chosen, 1 when only auto focus is listed, otherwise 0.
   */
  public int focusMode;
  
  public HalCameraAdapter(CameraConfig config)
  {
    if (this == null) {
      AccessGuard2.access$0();
    }
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    this.pictureCallback = new PictureCallbackHandler(this);
    this.targetWidth = config.getTargetWidth();
    this.targetHeight = config.getTargetHeight();
    this.targetRatio = config.getTargetRatio();
    this.cameraId = -1;
  }
  
  /**
   * These static accessors take the adapter as an argument and read or write its fields directly,
   * with no checks.
   */
  public static PhotoCallback getPhotoCallback(HalCameraAdapter adapter)
  {
    Exist.started();
    return adapter.photoCallback;
  }
  
  public static Camera getCamera(HalCameraAdapter adapter)
  {
    Exist.started();
    return adapter.camera;
  }
  
  public static Camera.Size getLastPreviewSize(HalCameraAdapter adapter)
  {
    Exist.started();
    return adapter.lastPreviewSize;
  }
  
  /**
   * Facing 0 is the back camera; on FROYO or earlier this returns null, which openCamera treats as
   * no camera found.
   */
  private Pair<Camera.CameraInfo, Integer> findBackCamera()
  {
    if (this == null) {
      AccessGuard2.access$0();
    }
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    return (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) ? findCameraInfo(0) : null;
  }
  
  /**
   * Same as findBackCamera but for facing 1, the front camera.
   */
  private Pair<Camera.CameraInfo, Integer> findFrontCamera()
  {
    if (this == null) {
      AccessGuard2.access$0();
    }
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    return (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) ? findCameraInfo(1) : null;
  }
  
  @Override
  public void closeCamera()
  {
    if (this == null) {
      AccessGuard2.access$0();
    }
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    // With no open camera this does nothing; otherwise preview is stopped, both callbacks are
    // cleared and previewing and targetRatio are reset before release, so a later startPreview
    // begins from scratch.
    if (this.camera != null)
    {
      try
      {
        this.camera.stopPreview();
        this.camera.setOneShotPreviewCallback(null);
        this.camera.setPreviewCallback(null);
        this.previewing = false;
        this.targetRatio = -1.0F;
        this.camera.release();
      }
      catch (Exception e)
      {
        // If any step fails, release is attempted once more with its own error ignored, and the
        // first failure is rethrown wrapped.
        try
        {
          this.camera.release();
        }
        catch (Exception ignored) {}
        throw new CameraException("stop camera fail", e);
      }
      finally
      {
        // Runs even when the wrapped exception is thrown, so isCameraOpen reports false after a
        // failed close too.
        this.camera = null;
      }
      return;
    }
  }
  
  public int getCameraId()
  {
    if (this == null) {
      AccessGuard2.access$0();
    }
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    return this.cameraId;
  }
  
  public int getTargetHeight()
  {
    if (this == null) {
      AccessGuard2.access$0();
    }
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    return this.targetHeight;
  }
  
  public int getTargetWidth()
  {
    if (this == null) {
      AccessGuard2.access$0();
    }
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    return this.targetWidth;
  }
  
  /**
   * Reads the cached parameters, so it gives 0 before the first startPreview or
   * getCameraParameters and the last configured value after close.
   */
  public int getPreviewHeight()
  {
    if (this == null) {
      AccessGuard2.access$0();
    }
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    if (this.cameraParameters != null) {
      return this.cameraParameters.getPreviewSize().height;
    }
    return 0;
  }
  
  /**
   * Same source and fallback as getPreviewHeight.
   */
  public int getPreviewWidth()
  {
    if (this == null) {
      AccessGuard2.access$0();
    }
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    if (this.cameraParameters != null) {
      return this.cameraParameters.getPreviewSize().width;
    }
    return 0;
  }
  
  public static boolean setPreviewing(HalCameraAdapter adapter, boolean value)
  {
    Exist.started();
    adapter.previewing = value;
    return value;
  }
  
  @Override
  public boolean isCameraOpen()
  {
    if (this == null) {
      AccessGuard2.access$0();
    }
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    return this.camera != null;
  }
  
  @Override
  public Camera.Parameters getCameraParameters()
  {
    if (this == null) {
      AccessGuard2.access$0();
    }
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    // Refreshes the cache from the open camera; a failure closes the camera before throwing, and
    // with no camera this returns null without touching the cache.
    if (this.camera != null)
    {
      try
      {
        this.cameraParameters = this.camera.getParameters();
      }
      catch (Exception e)
      {
        closeCamera();
        throw new CameraException("camera get params fail", e);
      }
      return this.cameraParameters;
    }
    return null;
  }
  
  public static Camera.Size setLastPreviewSize(HalCameraAdapter adapter, Camera.Size size)
  {
    Exist.started();
    adapter.lastPreviewSize = size;
    return size;
  }
  
  public void setTargetWidth(int width)
  {
    if (this == null) {
      AccessGuard2.access$0();
    }
    Exist.started();
    this.targetWidth = width;
  }
  
  private void configurePreviewSize(float ratio)
  {
    if (this == null) {
      AccessGuard2.access$0();
    }
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    // Chooses from the camera's supported preview sizes using the requested ratio and the two
    // bounds passed to CamParaUtil; the choice takes effect only when startPreview calls
    // setParameters.
    this.previewSize = CamParaUtil.getInstance().getPropPreviewSize(this.cameraParameters.getSupportedPreviewSizes(), ratio, 540, 300);
    this.cameraParameters.setPreviewSize(this.previewSize.width, this.previewSize.height);
  }
  
  @Override
  public void openCamera(Context ctx, CameraAdapter.PreviewFrameListener listener)
  {
    if (this == null) {
      AccessGuard2.access$0();
    }
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    // A second open only logs a warning; the earlier context and preview listener stay in use.
    if (this.camera != null)
    {
      if (ErrorLogger.isEnabled()) {
        ErrorLogger.warn("HalCameraAdapter", "camera already open");
      }
      return;
    }
    // Saved for startPreview, which needs it to compute the camera and display orientations.
    this.context = ctx;
    Object cameraPair;
    if (CameraOrientationUtil.isBackCamera()) {
      cameraPair = findBackCamera();
    } else {
      cameraPair = findFrontCamera();
    }
    // cameraPair is null on FROYO or earlier, and its id is -1 when no camera has the wanted
    // facing; both cases end in the exception below.
    this.cameraId = (cameraPair == null ? -1 : ((Integer)((Pair)cameraPair).second).intValue());
    if (this.cameraId == -1)
    {
      if (ErrorLogger.isEnabled()) {
        ErrorLogger.error("HalCameraAdapter", "find camera id fail");
      }
      throw new CameraException("find camera id fail");
    }
    try
    {
      this.camera = Camera.open(this.cameraId);
    }
    catch (Exception e)
    {
      throw new CameraException("camera open fail");
    }
    if (this.camera == null)
    {
      if (ErrorLogger.isEnabled()) {
        ErrorLogger.error("HalCameraAdapter", "camera open fail");
      }
      throw new CameraException("camera open fail by camera is null");
    }
    try
    {
      // Reading the parameters once checks that the opened camera responds before it is used.
      this.camera.getParameters();
    }
    catch (Exception e)
    {
      if (ErrorLogger.isEnabled()) {
        ErrorLogger.error("HalCameraAdapter", "camera open fail by parameters fail", e);
      }
      closeCamera();
      throw new CameraException("camera open fail by parameters fail", e);
    }
    // A camera that opened but reports no permission is closed, and the failure carries code
    // -10103.
    if (!hasPermission(this.camera)) {
      closeCamera();
      throw new CameraException(-10103, "camera open fail by no permission");
    }
    // The info is non-null here because findCameraInfo sets it together with the valid id checked
    // above; its sensor orientation is passed to the preview handler.
    int i = ((Camera.CameraInfo)((Pair)cameraPair).first).orientation;
    try
    {
      this.camera.setPreviewCallback(new PreviewCallbackHandler(this, listener, i));
    }
    catch (Exception e)
    {
      closeCamera();
      throw new CameraException(e);
    }
  }
  
  private Pair<Camera.CameraInfo, Integer> findCameraInfo(int facing) {
    if (this == null) {
      AccessGuard2.access$0();
    }
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    // Returns the first camera whose facing matches, scanning ids from 0; with no match the pair
    // holds null info and id -1, so a device with only a back camera asked for facing 1 gives
    // (null, -1).
    int id = -1;
    Camera.CameraInfo cameraInfo = null;
    // getNumberOfCameras exists only from API 9, after FROYO.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
      int numberOfCamera = Camera.getNumberOfCameras();
      for (int i = 0; i < numberOfCamera; i++) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(i, info);
        if (info.facing == facing) {
          id = i;
          cameraInfo = info;
          break;
        }
      }
    }
    return new Pair(cameraInfo, id);
  }
  
  // Reads the hidden permission flag; assumes permission when it cannot be read
  private boolean hasPermission(Camera cam)
  {
    if (this == null) {
      AccessGuard2.access$0();
    }
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    try
    {
      Field field = cam.getClass().getDeclaredField("mHasPermission");
      field.setAccessible(true);
      return ((Boolean)field.get(cam)).booleanValue();
    }
    catch (Exception ignored) {}
    return true;
  }
  
  @Override
  public void startPreview(SurfaceHolder holder, float ratio)
  {
    if (this == null) {
      AccessGuard2.access$0();
    }
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    // Already previewing: returns without touching sizes, orientation or surface, so a new ratio
    // or holder is ignored until closeCamera.
    if (this.previewing)
    {
      if (ErrorLogger.isEnabled()) {
        ErrorLogger.warn("HalCameraAdapter", "camera already preview");
      }
      return;
    }
    if (this.camera == null) {
      throw new CameraException("start preview fail by camera is not open");
    }
    // Parameters are fetched fresh and edited locally; nothing reaches the camera until
    // setParameters below, so format, sizes and focus are applied together.
    this.cameraParameters = this.camera.getParameters();
    if (this.cameraParameters == null) {
      throw new CameraException("start preview fail by camera parameters get fail");
    }
    Object focusModes;
    try
    {
      this.cameraParameters.setPictureFormat(256);
      // Picture and preview sizes are both chosen for the same ratio.
      configurePictureSize(ratio);
      configurePreviewSize(ratio);
      // Stores this camera's orientation in CameraOrientationUtil's shared static field before
      // setting the display rotation; the flag passed is true for the front camera.
      CameraOrientationUtil.cameraOrientation = CameraOrientationUtil.getCameraOrientation(this.context, this.cameraId);
      boolean bool = !CameraOrientationUtil.isBackCamera() ? true : false;
      this.camera.setDisplayOrientation(CameraOrientationUtil.getDisplayOrientation(this.context, bool, this.cameraId));
      // Continuous video focus is preferred and written to the parameters; when only auto is
      // listed, focusMode records 1 and the parameters keep their current focus mode.
      focusModes = this.cameraParameters.getSupportedFocusModes();
      if (focusModes != null) {
        if (((List)focusModes).contains("continuous-video"))
        {
          this.cameraParameters.setFocusMode("continuous-video");
          this.focusMode = 2;
        }
        else if (((List)focusModes).contains("auto"))
        {
          this.focusMode = 1;
        }
      }
      this.camera.setParameters(this.cameraParameters);
      this.camera.setPreviewDisplay(holder);
      this.camera.startPreview();
      this.previewing = true;
      // Set only after preview has started, so a failure anywhere above leaves previewing false,
      // and the catch closes the camera.
      this.targetRatio = ratio;
    }
    catch (Exception e)
    {
      closeCamera();
      throw new CameraException("start preview fail", e);
    }
  }
  
  @Override
  public void takePicture(PhotoCallback callback)
  {
    if (this == null) {
      AccessGuard2.access$0();
    }
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    // Requires an active preview. The callback is stored before capture so the picture handler
    // created in the constructor can reach it, and a failed capture closes the camera.
    if ((this.previewing) && (this.camera != null))
    {
      this.photoCallback = callback;
      try
      {
        this.camera.takePicture(null, null, this.pictureCallback);
      }
      catch (Exception e)
      {
        closeCamera();
        throw new CameraException("take picture fail", e);
      }
      return;
    }
    throw new CameraException("take picture fail by camera is not open or is not in previewing" + this.previewing);
  }
  
  public void setTargetHeight(int height)
  {
    if (this == null) {
      AccessGuard2.access$0();
    }
    Exist.started();
    this.targetHeight = height;
  }
  
  private void configurePictureSize(float ratio)
  {
    if (this == null) {
      AccessGuard2.access$0();
    }
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    // Picks from the supported picture sizes using the requested ratio and the bound passed to
    // CamParaUtil; applied with the other parameters in startPreview.
    this.pictureSize = CamParaUtil.getInstance().getPropPictureSize(this.cameraParameters.getSupportedPictureSizes(), ratio, 600);
    this.cameraParameters.setPictureSize(this.pictureSize.width, this.pictureSize.height);
  }
  
  @Override
  public boolean isMirrored()
  {
    if (this == null) {
      AccessGuard2.access$0();
    }
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    // Reports false for either camera facing.
    return false;
  }
}
