// Stand-in for the unavailable IM SDK's login options (obfuscated package); TimManager passes the defaults.
package imoptions;

public class ImLoginOptions {
}
