/*
 * Callback contract for the outcome of a network request, with one method each for success (which
 * carries a boolean and a DataClass), error, cancellation and finishing.
 */
package com.oblarel.NewCloudApp.jiuwei37726.interfacer;

import com.oblarel.NewCloudApp.jiuwei37726.dataclass.DataClass;

/*******************************************************************************
 * @类描述：请求网络返回接口 ******************************************************************************
 */
public interface CallBackInferface {

	public abstract void success(boolean msg, DataClass dataclass);

	public abstract void error();

	public abstract void cancle();

    public abstract void onFinished();
}
