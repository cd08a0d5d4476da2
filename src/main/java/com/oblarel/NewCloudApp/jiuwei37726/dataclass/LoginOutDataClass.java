/*
 * Declares no fields, so parsing a reply into it fills nothing.
 */
package com.oblarel.NewCloudApp.jiuwei37726.dataclass;

public class LoginOutDataClass extends DataClass {
}
