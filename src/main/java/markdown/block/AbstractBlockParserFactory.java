package markdown.block;

/**
 * A convenience base class for {@link BlockParserFactory} implementations.
 */
public abstract class AbstractBlockParserFactory implements BlockParserFactory {

}
