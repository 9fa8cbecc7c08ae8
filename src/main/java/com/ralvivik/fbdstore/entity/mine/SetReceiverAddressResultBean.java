/*
 * Reply to saving a receiving address; it carries only the common response status.
 */
package com.ralvivik.fbdstore.entity.mine;

import com.ralvivik.fbdstore.entity.BaseResult;

public class SetReceiverAddressResultBean extends BaseResult {
}
