/*
 * Reply to a single upload; it carries only the common response status.
 */
package com.ralvivik.fbdstore.entity.mine;

import com.ralvivik.fbdstore.entity.BaseResult;

public class UploadResultBean extends BaseResult {
}
