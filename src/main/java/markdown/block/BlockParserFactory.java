package markdown.block;

/**
 * 返回新的{@link BlockParser}（如果此类型启动了块）的工厂接口。
 */
public interface BlockParserFactory {

    /**
     * 尝试启动解析器，给出当前解析器的状态。
     *
     * @param state 当前解析器状态
     * @return the result
     */
    BlockStart tryStart(ParserState state, MatchedBlockParser matchedBlockParser);

}
