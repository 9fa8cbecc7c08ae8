/*
 * Reply to an operator authentication step; it carries nothing beyond the common response status
 * inherited from BaseResult.
 */
package com.ralvivik.fbdstore.entity.auth;

import com.ralvivik.fbdstore.entity.BaseResult;

public class ServiceAuthResultBean extends BaseResult {
}
