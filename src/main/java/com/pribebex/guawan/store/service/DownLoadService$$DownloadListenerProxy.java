/*
 * Forwards Aria download-task events to DownLoadService, one service method per event. setListener
 * stores the target cast to DownLoadService. Every callback dereferences it, so setListener has to
 * run before any event arrives.
 */
package com.pribebex.guawan.store.service;

import androidx.annotation.Keep;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

/**
 * Download Listener Proxy
 */
@Keep
public final class DownLoadService$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  private DownLoadService service;

  public DownLoadService$$DownloadListenerProxy() {

  }

  @Override public void onTaskRunning(DownloadTask task) {
    service.running(task);
  }

  @Override public void onTaskCancel(DownloadTask task) {
    service.taskCancel(task);
  }

  @Override public void onTaskComplete(DownloadTask task) {
    service.taskComplete(task);
  }

  @Override public void onTaskResume(DownloadTask task) {
    service.taskResume(task);
  }

  @Override public void onPre(DownloadTask task) {
    service.onPre(task);
  }

  @Override public void onTaskStop(DownloadTask task) {
    service.taskStop(task);
  }

  /**
   * Only the task is passed on; the exception is dropped here.
   */
  @Override public void onTaskFail(DownloadTask task, Exception e) {
    service.taskFail(task);
  }

  @Override public void onWait(DownloadTask task) {
    service.onWait(task);
  }

  @Override public void onTaskStart(DownloadTask task) {
    service.taskStart(task);
  }

  @Override
  public void setListener(Object obj) {
    // Passing an object of any other type throws ClassCastException.
    service = (DownLoadService) obj;
  }
}
