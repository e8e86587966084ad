package markdown.block;

/**
 * {@link BlockParserFactory}的参数。
 */
public interface MatchedBlockParser {

    /**
     * @return
     * 迄今为止匹配块的内容。
     */
    CharSequence getParagraphContent();

    /**
     * @return
     * 正在为此输入线匹配的当前块解析器。
     */
    BlockParser getMatchedBlockParser();
}
