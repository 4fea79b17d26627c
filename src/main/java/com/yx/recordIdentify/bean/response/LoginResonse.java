package com.yx.recordIdentify.bean.response;

import com.yx.recordIdentify.db.entity.UserInfor;

/**
 * 登录及用户信息返回
 */
public class LoginResonse extends BaseResponse<UserInfor> {
}
