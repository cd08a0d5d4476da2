package com.oblarel.NewCloudApp.jiuwei37726.activity.my;

/**
 * 查看物流: the order rows' tracking page, which TailAfterActivity already shows.
 */
public class ExpressActivity extends TailAfterActivity {
}
