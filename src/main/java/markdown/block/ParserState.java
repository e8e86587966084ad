package markdown.block;

/**
 * {@link BlockParser}的参数。表示当前行和解析器状态。
 */
public interface ParserState {

    /**
     * @return
     * 当前行。
     */
    CharSequence getLine();

    /**
     * @return
     * 当前行的缩进。
     */
    int getIndent();

    /**
     * @return
     * 下一个非空格字符的索引。
     */
    int getNextNonSpaceIndex();

    /**
     * @return next non-space column
     */
    int getNextNonSpaceColumn();

    /**
     * @return
     * 来自{@link #getLine()}的字符的索引。
     */
    int getIndex();

    /**
     * @return
     * 当前行是否为空白。
     */
    boolean isBlank();

    /**
     * @return
     * 当前活动的块解析器。
     */
    BlockParser getActiveBlockParser();
}
