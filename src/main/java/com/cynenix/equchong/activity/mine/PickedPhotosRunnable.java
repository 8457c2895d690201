package com.cynenix.equchong.activity.mine;

import java.util.List;

/** Shows the picked photos on the main thread (PickPhotosThread.showPickedPhotos). */
class PickedPhotosRunnable implements Runnable {
    final PickPhotosThread thread;
    final List list;

    PickedPhotosRunnable(PickPhotosThread thread, List list) {
        this.thread = thread;
        this.list = list;
    }

    @Override
    public void run() {
        thread.showPickedPhotos(list);
    }
}
