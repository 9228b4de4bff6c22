// Working replacement for Luban (top.zibin.luban; not served with maxWidthHeight): decides whether a path is compressed.
package top.zibin.luban;

public interface CompressionPredicate {

    /** true = 压缩这张图，false = 原样返回 */
    boolean apply(String path);
}
