package com.jallerio.yongcheuser.base;

public class ApiConstants {
    public static String GOING_ORDER_LIST = "api/getGoingOrderList";
    public static String ADD_ORDER = "api/addOrder";
    public static String AUDIT_USER = "api/auditUser";
    public static String USER_LIST = "api/getUserList";
    public static String CAR_INFO_RTSL = "Obdapi/getCarInfoRtsl";
    public static String U_OFFICE_LIST = "api/getUOfficeList";
    public static String ORDER_EVALUATE_LIST = "orderApi/getOrderEvaluateList";
    public static String OUT_PDF = "api/outPdf";
    public static String UPLOAD_AVATAR = "api/uploadAvatar";
    public static String WWW_BASE_URL = "http://www.carservice.example/";
    public static String CLOUD_BASE_URL = "http://cloud.carservice.example/";
    public static String CLOUD_HOST = "http://cloud.carservice.example";
    public static String HOST = "http://www.carservice.example";
    //文档在线预览地址 微软
    public static String OFFICE_VIEW_URL = "https://view.officeapps.live.com/op/view.aspx?src=";
    public static String LOGIN = "api/login";
    public static String REGISTER = "api/register";
    public static String OA_NOTIFY_LIST = "api/getOaNotifyList";
    public static String OA_NOTIFY_BY_ID = "api/getOaNotifyById";
    public static String DELETE_PER = "hr/deletePer";
    public static String COMPANY_LIST = "api/getUCompanyList";
    public static String CAR_INFO_TYPE_LIST = "api/getCarInfoTypeList";
    public static String SEND_MSG = "api/sendMsg";
    public static String RESET_PASSWORD = "api/resetPassword";
    public static String MODIFY_PWD = "api/modifyPwd";
    public static String ADD_QUESTION = "api/addQuestion";
    public static String CONFIG = "api/getConfig";
    public static String ORDER_LIST = "api/getOrderList";
    public static String USER_CANCEL_ORDER = "orderApi/uUserCancelOrder";
    public static String APPROVAL = "api/approval";
    public static String ORDER_AUDIT_LIST = "api/getOrderAuditList";
    public static String USER_START = "orderApi/uUserStart";
    public static String ORDER_DETAILS = "orderApi/getOrderDetails";
    public static String USER_END = "orderApi/uUserEnd";
    public static String USER_SCORE = "orderApi/uUserScore";
    public static String DICT_LIST = "DictList";
}
