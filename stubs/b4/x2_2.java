// Stand-in for ExoPlayer's ParserException.
package b4;

import java.io.IOException;

public class x2_2 extends IOException {
}
