/*
 * Base type whose getType makes subclasses such as AreaTaskUserListRequest submit their parameters
 * as a form body.
 */
package app.http.request;

import com.hjq.http.config.IRequestType;

import com.hjq.http.model.BodyType;

/**
 * 表单请求
 */
public class FormBodyRequest implements IRequestType {

    @Override
    public BodyType getType() {
        // 请求参数以表单的形式提交
        return BodyType.FORM;
    }
}
