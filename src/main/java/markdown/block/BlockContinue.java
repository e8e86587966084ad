package markdown.block;

import markdown.block.BlockContinueImpl;

/**
 * The result of {@link BlockParser#tryContinue}; {@link BlockContinue#none()} stands for no result.
 */
public class BlockContinue {

    /**
     * @param nextIndex
     *   要开始处理的输入字符串中的下一个索引
     */
    public static BlockContinue atIndex(int nextIndex) {
        // -1 marks the unused position; index and column are never both set.
        return new BlockContinueImpl(-1, nextIndex, false);
    }

    /**
     * @param nextColumn
     *   要开始处理的输入字符串中的下一列
     */
    public static BlockContinue atColumn(int nextColumn) {
        return new BlockContinueImpl(nextColumn, -1, false);
    }

    public static BlockContinue replaceActiveBlockParser() {
        // Both positions are -1; only the replace flag is set.
        return new BlockContinueImpl(-1, -1, true);
    }

    /**
     * 表示没有结果。
     */
    public static BlockContinue none() {
        // "No result" is null, so callers must null-check tryContinue.
        return null;
    }
}
