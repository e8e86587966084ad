/*
 * Immutable carrier for a block parser's continue decision: the constructor sets all three fields
 * once and the getters only read them.
 */
package markdown.block;

/**
 * The result of {@link BlockParser#tryContinue}: the column or index where parsing of the line goes
 * on (-1 where unused), and whether the active block parser is replaced.
 */
public class BlockContinueImpl extends BlockContinue {

    private final int newColumn;
    private final int newIndex;
    private final boolean replaceActiveBlockParser;

    /**
     * Values are stored without checks, so -1 or any other number passes through as given.
     */
    public BlockContinueImpl(int newColumn, int newIndex, boolean replaceActiveBlockParser) {
        this.newColumn = newColumn;
        this.newIndex = newIndex;
        this.replaceActiveBlockParser = replaceActiveBlockParser;
    }

    public int getNewColumn() {
        return newColumn;
    }

    public int getNewIndex() {
        return newIndex;
    }

    public boolean isReplaceActiveBlockParser() {
        return replaceActiveBlockParser;
    }
}
