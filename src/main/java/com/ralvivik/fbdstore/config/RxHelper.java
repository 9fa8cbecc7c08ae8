package com.ralvivik.fbdstore.config;

import a.a.ab;
import a.a.ad;
import a.a.ae;
import a.a.ag;
import a.a.ah;

import com.ralvivik.fbdstore.entity.BaseResult;

public class RxHelper {

    public static <T extends BaseResult> ah<T, T> resultTransformer() {
        return new ah<T, T>() {
            @Override
            public ag<T> a(ab<T> upstream) {
                return upstream
                        .a(a.a.m.b_2.b())
                        .o(new a.a.f.h<T, ag<T>>() {
                            @Override
                            public ag<T> a(T result) throws Exception {
                                // A null response code fails as ApiException 9999. Only code 0000
                                // passes data on; any other code fails with the server's own code
                                // and message.
                                if (result.getResponseStatus().getCode() == null) {
                                    return ab.b(new ApiException("9999", "未知异常"));
                                }
                                return result.getResponseStatus().getCode().equals("0000") ?
                                        wrapData(result) :
                                        ab.b(new ApiException(result.getResponseStatus().getCode(), result.getResponseStatus().getMessage()));
                            }
                        })
                        .c(a.a.m.b_2.b())
                        .a(a.a.a.b.a_2.a());
            }
        };
    }

    public static <T> ab<T> wrapData(final T data) {
        return ab.a(new ae<T>() {
            @Override
            public void a(ad<T> e) throws Exception {
                // Null data gets only the p_() call and no a(...) call, so no null is passed on.
                if (data != null) {
                    e.a(data);
                    e.p_();
                } else {
                    e.p_();
                }
            }
        });
    }
}
