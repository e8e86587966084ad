package markdown.block;

import org.commonmark.node.Block;
import org.commonmark.parser.InlineParser;

/**
 * 解析某一块文本。
 *
 * @see BlockParserFactory
 */
public interface BlockParser {

    /**
     * @return
     * 此块是否可以包含其他块。
     *
     * @see #canContain
     */
    boolean isContainer();

    /**
     * @return
     * 此块是否允许懒续行。
     *
     * @see #addLine
     */
    boolean canHaveLazyContinuationLines();

    /**
     * @param childBlock
     * 要添加到此块的子块
     * @return
     * 是否可以包含该子块
     *
     * @see #isContainer
     */
    boolean canContain(Block childBlock);

    /**
     * @return
     * 此解析器的块。
     */
    Block getBlock();

    /**
     * 检查当前输入行，决定是否继续解析此块。
     *
     * @param parserState
     *   当前输入行和解析器状态
     * @return
     * 继续的结果，或 {@link BlockContinue#none()}
     */
    BlockContinue tryContinue(ParserState parserState);

    /**
     * 将一行文本添加到此块。
     *
     * @param line
     * 输入行
     */
    void addLine(CharSequence line);

    /**
     * 关闭块解析器块
     */
    void closeBlock();

    /**
     * Receives the inline parser. AbstractBlockParser leaves this empty, so only parsers that need
     * inline parsing have to override it. There is no return value.
     */
    void onBlockAdded(InlineParser inlineParser);
}
