/*
 * Starts with the given parsers and both positions at -1. atIndex and atColumn set a field on this
 * object and return it for chaining, while replaceActiveBlockParser returns a new copy with the
 * flag set and leaves this object as it was.
 */
package markdown.block;

/**
 * The started result of {@link BlockParserFactory#tryStart}: the parsers that start, and where
 * parsing of the line goes on (-1 where no position is set).
 */
public class BlockStartImpl extends BlockStart {

    private final BlockParser[] blockParsers;
    private int newIndex = -1;
    private int newColumn = -1;
    private boolean replaceActiveBlockParser = false;

    public BlockStartImpl(BlockParser... blockParsers) {
        this.blockParsers = blockParsers;
    }

    public BlockParser[] getBlockParsers() {
        return blockParsers;
    }

    public int getNewIndex() {
        return newIndex;
    }

    public int getNewColumn() {
        return newColumn;
    }

    public boolean isReplaceActiveBlockParser() {
        return replaceActiveBlockParser;
    }

    @Override
    public BlockStart atIndex(int nextIndex) {
        this.newIndex = nextIndex;
        return this;
    }

    @Override
    public BlockStart atColumn(int nextColumn) {
        this.newColumn = nextColumn;
        return this;
    }

    @Override
    public BlockStart replaceActiveBlockParser() {
        // The copy shares the parser array and takes the positions set so far; positions set later
        // on the original do not reach it.
        BlockStartImpl copy = new BlockStartImpl(blockParsers);
        copy.newIndex = newIndex;
        copy.newColumn = newColumn;
        copy.replaceActiveBlockParser = true;
        return copy;
    }
}
