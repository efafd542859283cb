/*
 * Builds a fixed set of string constants during static initialization by passing each hex literal,
 * with the same byte, short and default FieldOptions arguments, to a LazyDecryptedField and
 * storing the String from getDecrypted. The JVM runs the initializers one after another in
 * declaration order, from STRING_01 to STRING_72, on the first access to any field of this class.
 * The fields share no state here; each one depends only on its own literal and on the code behind
 * LazyDecryptedField and FieldOptions.
 */
package pub.ads;

/**
 * String values that are decrypted once, when this class is loaded.
 */
public class Constants {

    /**
     * Every constant follows this pattern: build a LazyDecryptedField from a hex literal plus the
     * arguments (byte) 0xB, (short) 0x0 and FieldOptions.getDefault(), call getDecrypted at once,
     * and keep only the returned String. The LazyDecryptedField object is not kept in this class.
     * The initializer is a method call rather than a compile-time constant, so javac cannot inline
     * the value into callers, and each read goes through this class and triggers its
     * initialization.
     */
    public static final String STRING_01 = new LazyDecryptedField(
            "12C75572B6D4F1D0435496E30AC0A9707AC0F728938FFCB174629EA3C1864419",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    /**
     * If any getDecrypted call throws, static initialization fails with
     * ExceptionInInitializerError. Every later use of the class then fails with
     * NoClassDefFoundError, so one bad literal makes all 72 constants unusable.
     */
    public static final String STRING_02 = new LazyDecryptedField(
            "C2766A765768522CFD427CC43E3E77F70F6CDF65D4BF28A0D30BF688992507CD",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    /**
     * This literal has 32 hex characters, half the length of STRING_01 and STRING_02; literals of
     * different lengths appear side by side throughout the list.
     */
    public static final String STRING_03 = new LazyDecryptedField(
            "6E4F867A77400D0F0BA5B273B4F0425E",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    public static final String STRING_04 = new LazyDecryptedField(
            "87B7BA97D11F716FDE8CC0F65B0F46A4",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    public static final String STRING_05 = new LazyDecryptedField(
            "7D0946F38C20E1A5428BDE32F0857B36",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    public static final String STRING_06 = new LazyDecryptedField(
            "31978A86420261799068FD3B21230596",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    public static final String STRING_07 = new LazyDecryptedField(
            "8D38899DD0FCB4F3934695759C38D24A",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    public static final String STRING_08 = new LazyDecryptedField(
            "8CB3E849AEFCE10B4244F94B4808A099",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    public static final String STRING_09 = new LazyDecryptedField(
            "578F1906B6B68E686749A29B8848F2B730645AFC17AFE45E28C31A89A70B164E",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    public static final String STRING_10 = new LazyDecryptedField(
            "57360DE75B3DADDC5E384F18CD7BE77A0E9321ABADBDF922093958CC94EC33FC",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    public static final String STRING_11 = new LazyDecryptedField(
            "4689818B0FB9BC2E6FCD3D6B9AD8FE7BE829124890957AB54147B178FB86B7C4",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    public static final String STRING_12 = new LazyDecryptedField(
            "043C8ACB1C6FBF737D9974BFBA79F04898FD545C9B4EEF72A13E14478687BC76",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    public static final String STRING_13 = new LazyDecryptedField(
            "A1D188AB93F6BF090308E5C40AA4BC72",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    public static final String STRING_14 = new LazyDecryptedField(
            "4EBF4394EB8F4F46C6A3B8EE9816CBDF",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    public static final String STRING_15 = new LazyDecryptedField(
            "E0B65A2041C502907909D1AEB76C4E85",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    /**
     * At 96 hex characters this literal is longer than most of the others; the call and arguments
     * are still the same as for the short ones.
     */
    public static final String STRING_16 = new LazyDecryptedField(
            "9C39BE3B8142997CFE90C7E80A5413867448E1323C1CC00B7CCED086B0C970EE672D21F4753CB1D06FDCDE915F214257",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    public static final String STRING_17 = new LazyDecryptedField(
            "99253E92CCEC115C5A5BA88DA6F047195A8A19E91E07D62414AD2FC826EBEBF796999AFA051C229D3AB9CA12F5D82480",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    /**
     * This is the longest literal in the class. It is still decoded eagerly during class
     * initialization, so its cost falls on the first access to any constant, even one that never
     * reads STRING_18.
     */
    public static final String STRING_18 = new LazyDecryptedField(
            "12762CD84918249BF4796D961B0329EC73A3B92DC80C25F81BB5667D67D2822F222774C81C21F4A674A72DDF338FEFBBDAD836A366973EE4BBFA4F7639079F9AC02CA9180C89EE07F908DB6A5C050CD326EFF61A5000BAB1121E415928AF5FE1944A3F0B6E040DAE49ED51843A5BB7BA7FE12FA28557E7656A23A99B4D33D7137F63B6C28B828937D1F7E2D859D55BD495D1F284EC549FBA111EF70942927356",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    public static final String STRING_19 = new LazyDecryptedField(
            "5C3459ACB36927244D63F3A455B41AC9",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    public static final String STRING_20 = new LazyDecryptedField(
            "C2A30F6A703600E6463AE3840DD7BD84",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    /**
     * STRING_21 and STRING_22 start with the same 32 hex characters and differ only in the last
     * 32. Changing one without the other alters just that constant.
     */
    public static final String STRING_21 = new LazyDecryptedField(
            "67AD8856002C3BB5A571CC9391B2F06D633F3C3C3F0DFE39457B89C4AB2E9440",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    public static final String STRING_22 = new LazyDecryptedField(
            "67AD8856002C3BB5A571CC9391B2F06D8335BA80B193A7440D7D3CF8D1F94C76",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    public static final String STRING_23 = new LazyDecryptedField(
            "C96C4E66F5283F864ACA434047B2673F",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    public static final String STRING_24 = new LazyDecryptedField(
            "9DCF406791B41A9950A8BD7E5E1AABC87B397BFC3D548C138A31908EE5487197",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    public static final String STRING_25 = new LazyDecryptedField(
            "9CB6E39D6AF53F60937D53B7DF7F671FFA181CFC18B2F077ADD3A42B7243E6FF",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    public static final String STRING_26 = new LazyDecryptedField(
            "5D8C5EEE4868692A404F566653EAD5FAC88B74B74137A47FD057681593392A99",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    public static final String STRING_27 = new LazyDecryptedField(
            "9EA90FEBFC6C95FFE8A609A870D79EEF",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    public static final String STRING_28 = new LazyDecryptedField(
            "0F92410C69B80F0F3DEF2781DFCDA18C",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    public static final String STRING_29 = new LazyDecryptedField(
            "65D51BE0BEEA83E29EB4FC1F1928F9DD",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    public static final String STRING_30 = new LazyDecryptedField(
            "3688DCE27DCB57161AC7A8B6784DC22C",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    public static final String STRING_31 = new LazyDecryptedField(
            "77D254E383F5B9C5D5150924AAF936BD",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    public static final String STRING_32 = new LazyDecryptedField(
            "4FECB78772908BADAAABAE1C2A11486B",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    public static final String STRING_33 = new LazyDecryptedField(
            "995AA6A9214F5AD87BCB8EE2516967F9",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    public static final String STRING_34 = new LazyDecryptedField(
            "955EE6C22CDCDC464E8A8B6998141C3B",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    public static final String STRING_35 = new LazyDecryptedField(
            "6CC8CD770041C188FC90A1080877FB2C",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    public static final String STRING_36 = new LazyDecryptedField(
            "8E8B8F7D5D4A3B90DAC32B468744A2A1",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    public static final String STRING_37 = new LazyDecryptedField(
            "B1490A6B40CD0045745E71CD96F8FA92",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    public static final String STRING_38 = new LazyDecryptedField(
            "7B5BDBF826F294511C1C720FD1AE93CA",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    public static final String STRING_39 = new LazyDecryptedField(
            "C67B3180E35D0C32213473F0EF2976EC",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    public static final String STRING_40 = new LazyDecryptedField(
            "F2E03C91DD4B66295D0A69BCDBF8C53A",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    public static final String STRING_41 = new LazyDecryptedField(
            "AF35D0FEC72A6C0CF33DEDEC6A2ECA94",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    public static final String STRING_42 = new LazyDecryptedField(
            "F3DD586A36CC74B2C83C4D4162DC1E01",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    public static final String STRING_43 = new LazyDecryptedField(
            "787875A1FA46650F6A2ABAFB0C88CA4A",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    public static final String STRING_44 = new LazyDecryptedField(
            "3BD5F2DC6563221B40D77D1B3E0EEC49",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    public static final String STRING_45 = new LazyDecryptedField(
            "94F592A4FB410BE820E3E41BCE0BDF65",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    public static final String STRING_46 = new LazyDecryptedField(
            "DAAC9998F2FFC1D605FFDA106B90502F",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    public static final String STRING_47 = new LazyDecryptedField(
            "7AE37D0935B9F9988082F6F0CEDE53DB",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    public static final String STRING_48 = new LazyDecryptedField(
            "DF7B385FBD5DA33BEBD729B0FFDEA4C6",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    public static final String STRING_49 = new LazyDecryptedField(
            "D349738D1D5511B87455CA4B618D9D08",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    public static final String STRING_50 = new LazyDecryptedField(
            "1413FD4232CCCE7C9C7545587BAB56513D12D7366ECF34145E555CE4F831676B",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    public static final String STRING_51 = new LazyDecryptedField(
            "AE30FF0D0028CBEF91E1A33190DB02D3",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    public static final String STRING_52 = new LazyDecryptedField(
            "A442EC3A414724C5F02BE081F51C27D0",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    public static final String STRING_53 = new LazyDecryptedField(
            "AD66D088037CB7F9FFD36B077E53E980",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    public static final String STRING_54 = new LazyDecryptedField(
            "2B23493C560778900E4860CBBEF496C6",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    public static final String STRING_55 = new LazyDecryptedField(
            "5ED6D0C94A6DE1ADC093B7A20EB9C564",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    public static final String STRING_56 = new LazyDecryptedField(
            "7BBFCE6D18EB5899F4928FE5250E6655",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    public static final String STRING_57 = new LazyDecryptedField(
            "2ECEB397FBFF84C68CF38DD658C61440",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    public static final String STRING_58 = new LazyDecryptedField(
            "C70A590479BAC79C707735B060503EAA",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    public static final String STRING_59 = new LazyDecryptedField(
            "7812D8A0625ABCB7F265E708445BF8A9",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    public static final String STRING_60 = new LazyDecryptedField(
            "004CBB0C50D9098197985FA7847D0B77",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    public static final String STRING_61 = new LazyDecryptedField(
            "898482CA38D3A5C53F707255EB40A71F",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    /**
     * Because every argument except the literal is the same, changing the shared byte, short or
     * options in one declaration but not the others makes that field use different inputs from the
     * rest.
     */
    public static final String STRING_62 = new LazyDecryptedField(
            "9EF1FFD404060233022BCC1E5F6B90DA742F5BE0AF174B18AE57EABF72953B99588D1E0E1B227A7D7DF018953F04D64BA3D9CF4F3B3550A6C539F14DE76C1CA53C04DD94F38EC4FEA3D21BEE29D310EC",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    public static final String STRING_63 = new LazyDecryptedField(
            "08BA2A7E990CD46EE4F89CBB04978856EE6E3C87870135745C5444B4C2A8690E",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    public static final String STRING_64 = new LazyDecryptedField(
            "23D0FCCDE45D05061639ACCDCB3EE8A9",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    public static final String STRING_65 = new LazyDecryptedField(
            "359E0DD952E84B51D2584DC7188CC957",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    public static final String STRING_66 = new LazyDecryptedField(
            "F87891BB73297F459F400271FE5D7C12E6F6FF92A5FB3D1420C33D2BC8BB3BD5",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    public static final String STRING_67 = new LazyDecryptedField(
            "236914FCF857C380EF3FC9F98F430DAA054ABA34448784650B4643020503521C",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    public static final String STRING_68 = new LazyDecryptedField(
            "F27553FA46D32A35657934DAC8A5C1CCCF2145686CBF28D5D232DDEAC59B98C8",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    public static final String STRING_69 = new LazyDecryptedField(
            "342D6DF557DA48F99B7F92C710E1ECBBB1356775AA416D1DDF7385B6E16D7AF7",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    public static final String STRING_70 = new LazyDecryptedField(
            "5FC18DA46FE227C4A340F14F11141497",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    public static final String STRING_71 = new LazyDecryptedField(
            "694BC7A7B509FF4A9287647B217D656AA0A6944871C472333AFF0E5F8D6BAAD0DE2F5975D4ED60253B1E710DC48A5487",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;
    /**
     * This last initializer runs after all the ones above it, so class initialization is complete
     * only once this call returns.
     */
    public static final String STRING_72 = new LazyDecryptedField(
            "EFBDF5C3EAB990CFD2E740395CDD99C1",
            (byte) 0xB, (short) 0x0, FieldOptions.getDefault()).getDecrypted()
            ;

}
