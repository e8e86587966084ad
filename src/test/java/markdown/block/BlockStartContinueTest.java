/*
 * Checks the start and continue results that a block parser and its factory return. QuoteParser's
 * factory opens a block when the first non-space character is '>'. The parser keeps the block open
 * on later lines that begin the same way. The line helper builds a ParserState over one string,
 * where the index, column and indent all equal the number of leading spaces, so each expected
 * position can be counted straight from the text. Results are read through the Impl classes, where
 * -1 means a position that was never set and none() is null.
 */
package markdown.block;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.commonmark.node.Block;
import org.commonmark.node.BlockQuote;
import org.junit.Test;

public class BlockStartContinueTest {

    /** A quote parser written the way the block API asks: "> text" starts it, "> more" continues it. */
    static class QuoteParser extends AbstractBlockParser {
        final BlockQuote block = new BlockQuote();

        @Override
        public Block getBlock() {
            return block;
        }

        @Override
        public BlockContinue tryContinue(ParserState state) {
            // The '>' is looked for only at the first non-space character. Continuing at i + 1
            // moves past the marker. For " > more", i is 1, so the new index is 2.
            int i = state.getNextNonSpaceIndex();
            return i < state.getLine().length() && state.getLine().charAt(i) == '>'
                    ? BlockContinue.atIndex(i + 1) : BlockContinue.none();
        }

        static final BlockParserFactory FACTORY = new AbstractBlockParserFactory() {
            @Override
            public BlockStart tryStart(ParserState state, MatchedBlockParser matched) {
                int i = state.getNextNonSpaceIndex();
                CharSequence line = state.getLine();
                if (i < line.length() && line.charAt(i) == '>') {
                    // The start is given as a column one past the marker. For "  > quoted" the
                    // next non-space column is 2, so the block starts at column 3 and its index
                    // stays unset.
                    return BlockStart.of(new QuoteParser()).atColumn(state.getNextNonSpaceColumn() + 1);
                }
                return BlockStart.none();
            }
        };
    }

    /**
     * Only spaces count toward the indent, index and column, so a tab is treated as content.
     * getIndex is always 0 and there is never an active parser, and QuoteParser reads neither of
     * them.
     */
    static ParserState line(String text) {
        return new ParserState() {
            public CharSequence getLine() { return text; }
            public int getIndent() { return getNextNonSpaceIndex(); }
            public int getNextNonSpaceIndex() {
                int i = 0;
                while (i < text.length() && text.charAt(i) == ' ') i++;
                return i;
            }
            public int getNextNonSpaceColumn() { return getNextNonSpaceIndex(); }
            public int getIndex() { return 0; }
            public boolean isBlank() { return text.trim().isEmpty(); }
            public BlockParser getActiveBlockParser() { return null; }
        };
    }

    @Test
    public void aFactoryStartsAndContinuesABlockAtTheGivenPosition() {
        // The matched-parser argument is null because QuoteParser's factory never reads it.
        BlockStartImpl start = (BlockStartImpl) QuoteParser.FACTORY.tryStart(line("  > quoted"), null);
        assertEquals(1, start.getBlockParsers().length);
        QuoteParser parser = (QuoteParser) start.getBlockParsers()[0];
        assertTrue(parser.getBlock() instanceof BlockQuote);
        assertEquals(3, start.getNewColumn());
        assertEquals(-1, start.getNewIndex());
        // A line without '>' gets BlockStart.none(), which this assertion shows to be null.
        assertNull(QuoteParser.FACTORY.tryStart(line("plain text"), null));

        BlockContinueImpl next = (BlockContinueImpl) parser.tryContinue(line(" > more"));
        assertEquals(2, next.getNewIndex());
        assertEquals(-1, next.getNewColumn());
        assertFalse(next.isReplaceActiveBlockParser());
        assertNull(parser.tryContinue(line("after")));

        // the leaf defaults: no children, no lazy lines
        assertFalse(parser.isContainer());
        assertFalse(parser.canContain(new BlockQuote()));
        assertFalse(parser.canHaveLazyContinuationLines());
    }

    @Test
    public void replacingTheActiveParserGivesANewResultAndKeepsTheReceiver() {
        BlockParser p = new QuoteParser();
        BlockStartImpl start = (BlockStartImpl) BlockStart.of(p).atIndex(4);
        // replaceActiveBlockParser returns a new result with the flag set and the same index and
        // parsers. The later check on start shows that the receiver keeps its unset flag.
        BlockStartImpl replaced = (BlockStartImpl) start.replaceActiveBlockParser();
        assertTrue(replaced.isReplaceActiveBlockParser());
        assertEquals(4, replaced.getNewIndex());
        assertArrayEquals(new BlockParser[] {p}, replaced.getBlockParsers());
        assertFalse(start.isReplaceActiveBlockParser());

        // A continue result placed by column leaves its index at -1, the same unset marker the
        // start results use.
        BlockContinueImpl c = (BlockContinueImpl) BlockContinue.atColumn(6);
        assertEquals(6, c.getNewColumn());
        assertEquals(-1, c.getNewIndex());
        BlockContinueImpl r = (BlockContinueImpl) BlockContinue.replaceActiveBlockParser();
        assertTrue(r.isReplaceActiveBlockParser());
        assertEquals(-1, r.getNewIndex());
        assertSame(null, BlockContinue.none());
    }
}
