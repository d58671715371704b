// Stand-in for the host app's ProgressInfo: a type only.
package com.yy.mobile.http;

public class ProgressInfo {
}
