// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn; not served, and there is no Qiyu service here): only the members this app uses.
package com.qiyukf.unicorn.api;

public class ConsultSource {

    public final String uri;
    public final String title;
    public final String custom;
    public ProductDetail productDetail;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}
