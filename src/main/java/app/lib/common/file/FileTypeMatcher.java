package app.lib.common.file;

/**
 * 判断文件类型是否为可在本地打开的文档（下载后交给文件浏览页显示）。
 */
public class FileTypeMatcher {

    /**
     * 可在本地打开的文档扩展名
     */
    private static final String[] DOCUMENT_TYPES = {
            "doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt"
    };

    /**
     * Returns the matching document type for an extension such as "pdf" (case is ignored), or
     * null when the extension is not a document type that can be opened locally.
     */
    public static String match(String extension) {
        if (extension == null) {
            return null;
        }
        String type = extension.toLowerCase();
        for (String documentType : DOCUMENT_TYPES) {
            if (documentType.equals(type)) {
                return documentType;
            }
        }
        return null;
    }
}
