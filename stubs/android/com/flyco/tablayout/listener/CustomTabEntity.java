// Stand-in for the FlycoTabLayout CustomTabEntity used by the app (not served): a tab's title and icons.
package com.flyco.tablayout.listener;

/**
 * One tab of a CommonTabLayout: its title and the drawable resources shown when it is selected
 * and when it is not (0 for no icon).
 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
