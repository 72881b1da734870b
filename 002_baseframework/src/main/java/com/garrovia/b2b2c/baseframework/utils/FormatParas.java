package com.garrovia.b2b2c.baseframework.utils;

/**
 * This class contains attributes used to store format processing parameters.<p>
 * Attributes and their uses....<br>
 * 1. Field size ("fieldlen"), number of decimals ("decimals"), character to
 * convert ("convchar")(X,9,N,\ABCDEFGHIJKLMNOPQRSTUVWXYZ), plus sign flag
 * ("plussign").<br>
 * 2. Field justification in PIC X fields ("alignleft"), zero-fill with PIC 9
 * fields ("padzero") and format to long ("aslong").<br>
 * 3. Prefix ("prefix") and suffix ("suffix") characters such as $ and CR/DB
 * formatting.
 */
class FormatParas {

    boolean specfound;      // If ::= character sequence was found, set to true
    
    int fieldlen;           // BMS field length (ugly) or prog defaults
    
    int decimals;           // # of decimals, right of decimal point
    
    boolean alignleft;      // If true: left-align field if PIC X
    
    boolean padzero;        // If true: zero (0)-fill field if PIC 9                              

    boolean plussign;       // If true: plus sign and format to long

    boolean aslong;         // If true: format as long parameter

    char convchar;          // Character that will be replaced by
                            // suffix.
    char basetype;          // Type must be X, 9 or N
    StringBuffer prefix;    // Data to be inserted at beginning of output
    
    StringBuffer suffix;    // Data to be inserted at end of output field

    /* Constructor */
    public FormatParas() {
        specfound = false;
        // -1 marks length and decimals as not given, as distinct from an explicit 0.
        fieldlen = -1;
        decimals = -1;
        alignleft = false;
        padzero = false;
        plussign = false;
        aslong = false;
        convchar = ' '; // ' ' is default. Convchar not in use.
        prefix = new StringBuffer("");
        suffix = new StringBuffer("");
    }

    /* Write object contents */
    @Override
    public String toString() {
        String ret = "";
        ret += "specfound........: " + specfound + "\n";
        ret += "fieldlen.........: " + fieldlen + "\n";
        ret += "decimals.........: " + decimals + "\n";
        ret += "alignleft........: " + alignleft + "\n";
        ret += "padzero..........: " + padzero + "\n";
        ret += "plussign.........: " + plussign + "\n";
        ret += "aslong...........: " + aslong + "\n";
        ret += "convchar.........: " + convchar + "\n";
        ret += "prefix...........: " + prefix + "\n";
        ret += "suffix...........: " + suffix + "\n";
        return ret;
    }

    
    /**
     * These three helpers return fixed results: no special characters, and the input unchanged.
     */
    public static boolean chkSpecialCharacter(String str){
        return false;
    }
    
    public static String hankaku2Zenkaku(String str){
        return str;
    }
    public static String zenkaku2Hankaku(String str){
        return str;
    }
    public static String substring(String str){
        int size=50;
        // Null, empty, and sizes of 2 or less are returned unchanged; here size is fixed at 50.
        if( str==null || str.length() < 1 || size<=2 ) return str;
        String returnStr="";
        int i = 0;
        String ch="";
        // Counts platform-default-encoded bytes, not characters; j advances by the byte width of
        // each character taken.
        for(int j=0; j<size && j<str.getBytes().length; j+=ch.getBytes().length){
            ch=str.charAt(i++)+"";
            // When exactly one byte remains and the next character is multi-byte, a "." is
            // appended instead, so the result never exceeds the byte limit. Example: size 5, "ab"
            // plus a two-byte char plus more gives at most 5 bytes.
            if(returnStr.getBytes().length==size-1 && ch.getBytes().length>1)
                returnStr += ".";
            else
                returnStr += ch;
        }
        return returnStr ;
    }
    
    public static String substring(String str,int size){
        if( str==null || str.length() < 1 || size<=2 ) return str;
        String returnStr="";
        int i = 0;
        String ch="";
        for(int j=0; j<size && j<str.getBytes().length; j+=ch.getBytes().length){
            ch=str.charAt(i++)+"";
            if(returnStr.getBytes().length==size-1 && ch.getBytes().length>1)
                returnStr += ".";
            else
                returnStr += ch;
        }
        return returnStr ;
    }
} // class FormatParas
