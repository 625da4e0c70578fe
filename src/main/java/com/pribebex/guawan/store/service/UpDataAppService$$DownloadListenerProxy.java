/*
 * Forwards each Aria download-task callback to the matching method on an UpDataAppService,
 * dropping the exception passed to onTaskFail. setListener must run before any callback arrives,
 * because every method calls obj without a null check.
 */
package com.pribebex.guawan.store.service;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class UpDataAppService$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  private UpDataAppService obj;

  public void onTaskRunning(DownloadTask task) {
    obj.running(task);
  }

  public void onTaskCancel(DownloadTask task) {
    obj.taskCancel(task);
  }

  public void onTaskComplete(DownloadTask task) {
    obj.taskComplete(task);
  }

  public void onTaskResume(DownloadTask task) {
    obj.taskResume(task);
  }

  public void onPre(DownloadTask task) {
    obj.onPre(task);
  }

  public void onTaskStop(DownloadTask task) {
    obj.taskStop(task);
  }

  public void onTaskFail(DownloadTask task, Exception ex) {
    obj.taskFail(task);
  }

  public void onWait(DownloadTask task) {
    obj.onWait(task);
  }

  public void onTaskStart(DownloadTask task) {
    obj.taskStart(task);
  }

  /**
   * The argument is cast to UpDataAppService, so any other object type fails here with a
   * ClassCastException.
   */
  public void setListener(Object obj) {
    this.obj = (UpDataAppService) obj;
  }
}
