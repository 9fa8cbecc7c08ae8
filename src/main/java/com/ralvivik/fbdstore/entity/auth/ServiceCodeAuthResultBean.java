/*
 * Reply that starts an operator authentication task. It returns the task id, its token and the
 * user's open id beside the common response status.
 */
package com.ralvivik.fbdstore.entity.auth;

import com.ralvivik.fbdstore.entity.BaseResult;

/**
 * taskId : 运营商认证任务id
 * token : 任务令牌
 * openId : 任务用户标识
 */
public class ServiceCodeAuthResultBean extends BaseResult {

    private String taskId;
    private String token;
    private String openId;

    public String getTaskId() {
        return taskId;
    }

    public String getToken() {
        return token;
    }

    public String getOpenId() {
        return openId;
    }
}
