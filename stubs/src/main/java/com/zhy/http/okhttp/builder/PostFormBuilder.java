// Stand-in for com.zhy.http.okhttp (not served here): the file part of a form post.
package com.zhy.http.okhttp.builder;

import java.io.File;

public class PostFormBuilder {
    public static class FileInput {
        public String key;
        public String filename;
        public File file;

        public FileInput(String key, String filename, File file) {
            this.key = key;
            this.filename = filename;
            this.file = file;
        }
    }
}
