/*
 * Stand-in for TakePhoto 4.1 (com.jph.takephoto:takephoto_library): asked before each pick whether
 * it may run now (anything but WAIT) or must wait for a permission answer.
 */
package org.devio.takephoto.permission;

import org.devio.takephoto.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
