package descriptor;

/**
 * A Java field or method descriptor converter.
 * 
 */
public class TypeDescriptor {
	
	/**
	 * For primitives buf is null and off holds a packed int rather than a buffer offset, with the
	 * descriptor character in the top byte; len is always 1.
	 */
	public static final TypeDescriptor VOID =
			new TypeDescriptor(0, null, ('V' << 24) | (5 << 16) | (0 << 8) | 0, 1);
		
	public static final TypeDescriptor BOOLEAN =
			new TypeDescriptor(1, null, ('Z' << 24) | (0 << 16) | (5 << 8) | 1, 1);
		
	public static final TypeDescriptor CHAR =
			new TypeDescriptor(2, null, ('C' << 24) | (0 << 16) | (6 << 8) | 1, 1);
		
	public static final TypeDescriptor BYTE =
			new TypeDescriptor(3, null, ('B' << 24) | (0 << 16) | (5 << 8) | 1, 1);
		
	public static final TypeDescriptor SHORT =
			new TypeDescriptor(4, null, ('S' << 24) | (0 << 16) | (7 << 8) | 1, 1);
		
	public static final TypeDescriptor INT =
			new TypeDescriptor(5, null, ('I' << 24) | (0 << 16) | (0 << 8) | 1, 1);
		
	public static final TypeDescriptor FLOAT =
			new TypeDescriptor(6, null, ('F' << 24) | (2 << 16) | (2 << 8) | 1, 1);
		
	public static final TypeDescriptor LONG =
			new TypeDescriptor(7, null, ('J' << 24) | (1 << 16) | (1 << 8) | 2, 1);
		
	public static final TypeDescriptor DOUBLE =
			new TypeDescriptor(8, null, ('D' << 24) | (3 << 16) | (3 << 8) | 2, 1);
	
	private final int sort;
	private final char[] buf;
	private final int off;
	private final int len;
	
	private TypeDescriptor(int sort, char[] buf, int off, int len) {
		this.sort = sort;
		this.buf = buf;
		this.off = off;
		this.len = len;
	}
	
	/**
	 * Returns the argument slot count shifted left by 2, with the return size in the low two bits.
	 * The count starts at 1 for the implicit receiver. Example: "(IJ)V" gives n = 1 + 1 + 2 = 4,
	 * so the result is 4 << 2 | 0 = 16. desc must start with '(' and contain ')', or charAt
	 * throws.
	 */
	public static int getArgumentsAndReturnSizes(final String desc) {
		int n = 1;
		int c = 1;
		while (true) {
			char car = desc.charAt(c++);
			if (car == ')') {
				car = desc.charAt(c);
				// Return size is 0 for void, 2 for long or double, and 1 otherwise.
				return n << 2 | (car == 'V' ? 0 : (car == 'D' || car == 'J' ? 2 : 1));
			} else if (car == 'L') {
				// Skips the class name up to and including ';' so that its letters are not counted
				// as arguments.
				while (desc.charAt(c++) != ';') {
				}
				n += 1;
			} else if (car == '[') {
				// An array takes one slot whatever its dimensions or element type.
				while (desc.charAt(c) == '[') {
					++c;
				}
				if (desc.charAt(c) == 'L') {
					while (desc.charAt(c++) != ';') {
					}
				} else {
					++c;
				}
				n += 1;
			} else if (car == 'D' || car == 'J') {
				n += 2;
			} else {
				n += 1;
			}
		}
    }
	
	/**
	 * Only the first type in desc is read, and any trailing characters are ignored.
	 */
	public static TypeDescriptor getType(String desc) {
		return TypeDescriptor.getTypeInternal(desc.toCharArray(), 0);
	}
	
	
	private static TypeDescriptor getTypeInternal(char[] buf, int off) {
        switch (buf[off]) {
        case 'V':
            return VOID;
        case 'Z':
            return BOOLEAN;
        case 'C':
            return CHAR;
        case 'B':
            return BYTE;
        case 'S':
            return SHORT;
        case 'I':
            return INT;
        case 'F':
            return FLOAT;
        case 'J':
            return LONG;
        case 'D':
            return DOUBLE;
        // The result covers the '[' run plus the element type. Example: "[[I" gives len 3, and
        // "[Ljava/lang/String;" runs to ';' and gives len 19, the whole string.
        case '[': {
            int len = 1;
            while (buf[off + len] == '[') {
                ++len;
            }
            if (buf[off + len] == 'L') {
                ++len;
                while (buf[off + len] != ';') {
                    ++len;
                }
            }
            return new TypeDescriptor(9, buf, off, len + 1);
        }
        // Any other leading character is treated as an object type, and a missing ';' throws. The
        // 'L' and ';' are excluded: "Lfoo;" stops at len 4 and yields off 1, len 3, which reads
        // "foo".
        default: {
            int len = 1;
            while (buf[off + len] != ';') {
                ++len;
            }
            return new TypeDescriptor(10, buf, off + 1, len - 1);
        }
        }
    }
	
	
	/**
     * Returns the part of the descriptor buffer covered by this type.
     * 
     * @return the descriptor text of this type.
     */
    String buildDescriptor() {
        return getDescriptor();
    }
    
    /**
     * Returns the part of the descriptor buffer covered by this type
     * (the internal name for object types).
     * 
     * @return the descriptor text of this type.
     */
    public String getDescriptor() {
        if (buf == null) {
            return String.valueOf((char) (off >>> 24));
        }
        return new String(buf, off, len);
    }
    
    /**
     * Returns the sort of this Java type.
     * 
     * @return 0 to 8 for {@link #VOID VOID}, {@link #BOOLEAN BOOLEAN}, {@link #CHAR CHAR},
     *         {@link #BYTE BYTE}, {@link #SHORT SHORT}, {@link #INT INT},
     *         {@link #FLOAT FLOAT}, {@link #LONG LONG}, {@link #DOUBLE DOUBLE},
     *         9 for array types or 10 for object types.
     */
    public int getSort() {
        return sort;
    }

}
