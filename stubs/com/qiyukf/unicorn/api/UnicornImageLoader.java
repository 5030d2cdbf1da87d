// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn; not served, and there is no Qiyu service here): only the members this app uses.
package com.qiyukf.unicorn.api;

/** Passed to Unicorn.init; the stand-in shows no images, so it never calls the loader. */
public interface UnicornImageLoader {
}
