package com.ksad.download;

/**
 * The download settings that the host passes: parallel task count.
 */
public class DownloadConfig {
    public int maxTasks = 2;
}
