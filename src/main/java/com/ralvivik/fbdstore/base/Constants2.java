package com.ralvivik.fbdstore.base;

public interface Constants2 {

    interface WeChat{
        String appId = "YOUR_WECHAT_APP_ID";
    }

    interface Role{
        int first = 1;
        int second = 2;
        int third = 3;
    }

    interface TypeCode{
        String one = "1";
        String two = "2";
        String three = "3";
    }

    interface YesNo{
        int no = 0;
        int yes = 1;
    }

    interface Priority{
        int first = 1;
        int second = 2;
    }

    interface OrderState{
        int zero = 0;
        int one = 1;
        int two = 2;
        int three = 3;
        int four = 4;
        int five = 5;
    }

    interface AuditState{
        int zero = 0;
        int one = 1;
        int two = 2;
        int three = 3;
    }

    interface VerifyType{
        String mobile = "MOBILE";
        String picture = "PICTURE";
        String mobilePicture = "MOBILE_PICTURE";
        String password = "PASSWORD";
        String name = "NAME";
        String idcard = "IDCARD";
        String idcardName = "IDCARD_NAME";
    }

    interface Environment{
        String dev = "dev";
        String test = "test";
    }

    interface PayWay{
        int first = 1;
        int second = 2;
        int third = 3;
        int fourth = 4;
        int fifth = 5;
    }

    interface Direction{
        int first = 1;
        int second = 2;
    }

    interface TabIndex{
        int first = 1;
        int second = 2;
        int third = 3;
        int fourth = 4;
        int fifth = 5;
    }

    interface Level{
        int first = 1;
        int second = 2;
        int third = 3;
    }

    interface Category{
        int first = 1;
        int second = 2;
        int third = 3;
        int fourth = 4;
        int fifth = 5;
    }

    interface ActionType{
        int first = 1;
        int second = 2;
        int third = 3;
        int fourth = 4;
        int fifth = 5;
        int sixth = 6;
        int seventh = 7;
        int ninth = 9;
    }

    interface ResultCode{
        String zero = "00";
        String one = "01";
        String two = "02";
        String four = "04";
    }

    interface Step{
        int zero = 0;
        int one = 1;
        int two = 2;
        int three = 3;
    }

    interface Platform{
        int first = 1;
        int second = 2;
        int third = 3;
        int fourth = 4;
    }

    interface Toggle{
        int off = 0;
        int on = 1;
    }

    interface Flag{
        int off = 0;
        int on = 1;
    }

    interface Rank{
        int first = 1;
        int second = 2;
        int third = 3;
        int fourth = 4;
        int fifth = 5;
    }

    interface Scene{
        int zero = 0;
        int one = 1;
        int two = 2;
        int three = 3;
        int four = 4;
    }

}
