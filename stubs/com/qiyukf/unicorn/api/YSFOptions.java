// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn; not served, and there is no Qiyu service here): only the members this app uses.
package com.qiyukf.unicorn.api;

public class YSFOptions {
}
