/*
 * Reply to submitting a review; it carries only the common response status.
 */
package com.ralvivik.fbdstore.entity.order;

import com.ralvivik.fbdstore.entity.BaseResult;

public class EvaluateResultBean extends BaseResult {
}
