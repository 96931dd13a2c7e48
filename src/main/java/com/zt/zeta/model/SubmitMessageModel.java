package com.zt.zeta.model;

/**
 * 提交类请求的回答：只有 code 与 message。
 */
public class SubmitMessageModel extends BaseData {
}
