package com.ralvivik.fbdstore.entity.auth;

/**
 * The task of ServiceCodeAuthResultBean plus its status.
 * taskStatus : 0 / 1 任务可继续
 */
public class TaskIdResultBean extends ServiceCodeAuthResultBean {

    private int taskStatus;

    public int getTaskStatus() {
        return taskStatus;
    }
}
