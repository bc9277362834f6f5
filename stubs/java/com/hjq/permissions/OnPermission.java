// Stand-in for the XXPermissions library (old API), which the registry doesn't serve.
package com.hjq.permissions;

import java.util.List;

/**
 * The answer to a permission request: the granted ones (isAll when every one asked for is
 * granted) and the denied ones.
 */
public interface OnPermission {

    void hasPermission(List<String> granted, boolean isAll);

    void noPermission(List<String> denied, boolean quick);
}
