package markdown.block;

import markdown.block.BlockStartImpl;

/**
 * The result of {@link BlockParserFactory#tryStart}. If parsing a block started, contains a {@link BlockParser};
 * if parsing a block didn't start, {@link BlockStart#none()} is used instead.
 */
public abstract class BlockStart {

    /**
     * @return
     * 表示未开始块的结果。
     */
    public static BlockStart none() {
        // "Not started" is null, so check the tryStart result before calling atIndex or atColumn
        // on it.
        return null;
    }

    /**
     * @param blockParsers
     * 开始的一个或多个块解析器
     */
    public static BlockStart of(BlockParser... blockParsers) {
        // Varargs lets one result carry several parsers.
        return new BlockStartImpl(blockParsers);
    }

    /**
     * @param nextIndex
     * 要开始处理的输入字符串中的下一个索引
     */
    public abstract BlockStart atIndex(int nextIndex);

    /**
     * @param nextColumn
     * 要开始处理的输入字符串中的下一列
     */
    public abstract BlockStart atColumn(int nextColumn);

    /**
     * Returns a new BlockStart; the receiver is not changed.
     */
    public abstract BlockStart replaceActiveBlockParser();
}
