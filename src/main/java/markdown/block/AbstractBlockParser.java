/*
 * Supplies leaf-block defaults for BlockParser: not a container, no lazy continuation lines, every
 * child refused, and added lines, closing and inline parsing ignored. Concrete subclasses
 * therefore need only implement getBlock and tryContinue.
 */
package markdown.block;

import org.commonmark.node.Block;
import org.commonmark.parser.InlineParser;

/**
 * Provides defaults for several methods of {@link BlockParser}
 */
public abstract class AbstractBlockParser implements BlockParser {

    @Override
    public boolean isContainer() {
        return false;
    }

    @Override
    public boolean canHaveLazyContinuationLines() {
        return false;
    }

    @Override
    public boolean canContain(Block childBlock) {
        return false;
    }

    @Override
    public void addLine(CharSequence line) {
    }

    @Override
    public void closeBlock() {
    }

    @Override
    public void onBlockAdded(InlineParser inlineParser) {
    }

}
