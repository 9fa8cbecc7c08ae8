/*
 * Reply to one poll of an operator authentication task. task_info gives the task status and a
 * failure reason. While the task waits for the user, task_wait says which code to enter, how long
 * it is valid and, for picture codes, the image. The field names use underscores so that they
 * match the JSON keys.
 */
package com.ralvivik.fbdstore.entity.auth;

import com.ralvivik.fbdstore.entity.BaseResult;

public class ServicePollingResultBean extends BaseResult {

    /**
     * Null unless the reply sets task_info, so callers check it before reading the status.
     */
    private Task_infoBean task_info;

    public Task_infoBean getTask_info() {
        return task_info;
    }

    public static class Task_infoBean {
        /**
         * status : FAILURE / COMPLETE / WAIT / 处理中
         * error_message : 失败原因
         * task_wait : 等待用户输入的验证码
         */

        private String status;
        private String error_message;
        /**
         * Describes the code the task is waiting for; this is meaningful when the status is WAIT.
         */
        private Task_waitBean task_wait;

        public String getStatus() {
            return status;
        }

        public String getError_message() {
            return error_message;
        }

        public Task_waitBean getTask_wait() {
            return task_wait;
        }

        public static class Task_waitBean {
            /**
             * type : MOBILE / MOBILE_PICTURE / PICTURE
             * expiry : 60 (秒)
             * picture : Base64 图片验证码
             */

            private String type;
            /**
             * Validity in seconds, for example 60. Because it is a primitive int, it reads 0 when
             * the reply leaves it unset.
             */
            private int expiry;
            /**
             * A Base64 image of the picture verification code, used by the PICTURE and
             * MOBILE_PICTURE types.
             */
            private String picture;

            public String getType() {
                return type;
            }

            public int getExpiry() {
                return expiry;
            }

            public String getPicture() {
                return picture;
            }
        }
    }
}
