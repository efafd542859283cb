/*
 * Checks that the ad structs convert without loss between JSON and their binary Protocol form.
 * Each struct's fields are found by reflection as static LazyDecryptedField constants:
 * getDecrypted gives the JSON key and flag gives the value's type. filled builds JSON with a
 * distinct value for every scalar field. roundTrips parses that JSON, writes and reads it back
 * through Protocol, then compares both the structs and the regenerated JSON once canonical has
 * sorted the keys. Further tests cover nested structs, lists and maps, skipping of unknown fields,
 * presence of unset fields and the exact texts of the key constants.
 */
package pub.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StructsTest {
    /**
     * Structs the everyStruct test round-trips from filled alone; any of their fields with a flag
     * filled does not handle are left out of that JSON and stay unset.
     */
    static final Class<?>[] FLAT = {AdConfig.class, AdSettings.class, ClientSettings.class, CounterRecord.class,
            EmptyMessage.class, EventRecord.class, NamedValue.class, OrderRecord.class, PlaceRecord.class,
            Profile.class, ProfileRecord.class, Record.class, SdkConfig.class, SyncConfig.class, UserProfile.class};

    static List<LazyDecryptedField> fields(Class<?> type) throws Exception {
        List<LazyDecryptedField> out = new ArrayList<>();
        for (Field f : type.getDeclaredFields()) {
            // Only static fields of exactly the LazyDecryptedField type count; get(null) works
            // because they are static, and setAccessible lets private constants be read too.
            if (Modifier.isStatic(f.getModifiers()) && f.getType() == LazyDecryptedField.class) {
                f.setAccessible(true);
                out.add((LazyDecryptedField) f.get(null));
            }
        }
        return out;
    }

    /** JSON holding a value of the field's type under every scalar field's name. */
    static JSONObject filled(Class<?> type) throws Exception {
        JSONObject json = new JSONObject();
        for (LazyDecryptedField f : fields(type)) {
            String key = f.getDecrypted();
            // Values depend on the field code, so a value landing in the wrong field changes the
            // JSON. For code 3, flag 11 gives "s3", flag 8 gives 10, flag 10 gives 100000000003
            // (past the int range, so a long cut to 32 bits would show) and flag 4 gives 3.5. Flag
            // 2 is always true. Other flags, such as the 12, 13 and 15 used below for nested
            // objects, maps and lists, are skipped.
            switch (f.flag) {
                case 11: json.put(key, "s" + f.code); break;
                case 8: json.put(key, 3 * f.code + 1); break;
                case 10: json.put(key, 100000000000L + f.code); break;
                case 2: json.put(key, true); break;
                case 4: json.put(key, f.code + 0.5); break;
                default: break;
            }
        }
        return json;
    }

    /** The JSON's text with every object's keys sorted, so that key order does not count. */
    static String canonical(Object value) {
        if (value instanceof JSONObject) {
            JSONObject json = (JSONObject) value;
            TreeMap<String, String> map = new TreeMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, canonical(json.opt(key)));
            }
            return map.toString();
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<String> items = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) items.add(canonical(array.opt(i)));
            return items.toString();
        }
        return String.valueOf(value);
    }

    static String key(Class<?> type, int flag) throws Exception {
        for (LazyDecryptedField f : fields(type)) {
            // The first field with the flag wins, so a test asking by flag relies on the struct
            // having just one field of that flag.
            if (f.flag == flag) return f.getDecrypted();
        }
        throw new AssertionError(type + " has no field of type " + flag);
    }

    static byte[] bytes(AdStruct struct) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        struct.write(new Protocol(out));
        return out.toByteArray();
    }

    static <T extends AdStruct> T readBack(byte[] data, Class<T> type) throws Exception {
        // Each struct type needs an accessible no-argument constructor; read then fills the fresh
        // struct from the bytes.
        T struct = type.getDeclaredConstructor().newInstance();
        struct.read(new Protocol(new ByteArrayInputStream(data)));
        return struct;
    }

    <T extends AdStruct> void roundTrips(JSONObject json, Class<T> type) throws Exception {
        // The chain runs JSON to struct, struct to bytes, bytes to struct, struct to JSON: equals
        // on the two structs catches loss in the binary step, and the canonical comparison catches
        // anything toJson drops or adds.
        T struct = JsonParser.parse(json, type);
        T back = readBack(bytes(struct), type);
        assertEquals(struct, back);
        JSONObject again = new JSONObject();
        back.toJson(again);
        assertEquals(canonical(json), canonical(again));
    }

    @Test
    public void nestedStructsListsAndMapRoundTrip() throws Exception {
        // ItemBatch holds a nested UserProfile under its flag-12 field and a two-element list of
        // CounterRecords under its flag-15 field.
        JSONObject batch = new JSONObject()
                .put(key(ItemBatch.class, 12), filled(UserProfile.class))
                .put(key(ItemBatch.class, 15), new JSONArray().put(filled(CounterRecord.class)).put(filled(CounterRecord.class)));
        roundTrips(batch, ItemBatch.class);

        // The empty second object checks that a list element with no fields set survives both
        // paths.
        roundTrips(new JSONObject().put(key(NamedValueList.class, 15),
                new JSONArray().put(filled(NamedValue.class)).put(new JSONObject())), NamedValueList.class);
        // HeaderMap's flag-13 field maps text keys to text values.
        roundTrips(new JSONObject().put(key(HeaderMap.class, 13),
                new JSONObject().put("a", "1").put("b", "2")), HeaderMap.class);

        // Profile's list field holds rows of AdSettings, here of lengths 1 and 2, so lists nested
        // in lists must keep their shape.
        JSONObject profile = filled(Profile.class).put(key(Profile.class, 15), new JSONArray()
                .put(new JSONArray().put(filled(AdSettings.class)))
                .put(new JSONArray().put(filled(AdSettings.class)).put(filled(AdSettings.class))));
        roundTrips(profile, Profile.class);

        roundTrips(filled(PlaceRecord.class).put(key(PlaceRecord.class, 15),
                new JSONArray().put(filled(OrderRecord.class))), PlaceRecord.class);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void everyStructRoundTripsThroughJsonAndBinary() throws Exception {
        for (Class<?> type : FLAT) {
            roundTrips(filled(type), (Class<? extends AdStruct>) type);
        }
    }

    @Test
    public void unknownFieldsAndUnexpectedTypesAreSkipped() throws Exception {
        // Writes a NamedValue by hand with two extra fields ahead of the real one: an i32 of 7
        // under id 1 and a list of two strings under id 99. The value field and the stop marker
        // follow.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Protocol protocol = new Protocol(out);
        protocol.writeStructBegin(new StructDesc(""));
        protocol.writeFieldBegin(new LazyDecryptedField("", (byte) 8, (short) 1, null));
        protocol.writeI32(7);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(new LazyDecryptedField("", (byte) 15, (short) 99, null));
        protocol.writeListBegin(new ListHeader((byte) 11, 2));
        protocol.writeString("x");
        protocol.writeString("y");
        protocol.writeListEnd();
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(NamedValue.valueField);
        protocol.writeString("v");
        protocol.writeFieldEnd();
        protocol.writeFieldStop();
        protocol.writeStructEnd();

        // Reading must skip both extra fields, list contents included, and keep only the value;
        // the assertion shows the i32 under id 1 sets no name.
        NamedValue value = readBack(out.toByteArray(), NamedValue.class);
        assertEquals(new NamedValue(null, "v"), value);
        // EmptyMessage must skip all three fields to reach the stop marker and still equal a fresh
        // instance.
        assertEquals(new EmptyMessage(), readBack(out.toByteArray(), EmptyMessage.class));
    }

    @Test
    public void presenceSurvivesBothPaths() throws Exception {
        // An AdConfig parsed from empty JSON and sent through bytes must still report its fields
        // as unset.
        AdConfig unset = readBack(bytes(JsonParser.parse(new JSONObject(), AdConfig.class)), AdConfig.class);
        assertFalse(unset.isTestModeSet());
        assertFalse(unset.hasBaseUrl());

        // An explicit false must come back as set and false, so presence is kept apart from the
        // value, and toJson must write the key back.
        JSONObject json = new JSONObject().put(AdConfig.testModeField.getDecrypted(), false);
        AdConfig set = readBack(bytes(JsonParser.parse(json, AdConfig.class)), AdConfig.class);
        assertTrue(set.isTestModeSet());
        assertFalse(set.isTestMode());
        JSONObject again = new JSONObject();
        set.toJson(again);
        assertEquals(canonical(json), canonical(again));

        // A NamedValue built with a null name reads back with hasName false, and toJson then emits
        // a single key, leaving the unset name out.
        NamedValue value = readBack(bytes(new NamedValue(null, "v")), NamedValue.class);
        assertFalse(value.hasName());
        JSONObject valueJson = new JSONObject();
        value.toJson(valueJson);
        assertEquals(1, valueJson.length());
    }

    @Test
    public void keyHoldersLoadWithTheirTextsAsEncoded() {
        // Each constant must equal its expected text character for character once its class has
        // loaded.
        assertEquals("3BBA85839C6D406A9A490175B339A029", ConfigKeys.key01);
        assertEquals("12C75572B6D4F1D0435496E30AC0A9707AC0F728938FFCB174629EA3C1864419", Constants.STRING_01);
        assertEquals("631AC19E087162416755C50FA6E1734CACF6DBEDBD5438B35B59A2D80957CFE2", ExtraKeys.loggerTag);
        assertEquals("F07476C70EDF1C983F0065AE61B296B5", KeyStrings.messageTarget);
        assertEquals("F9901332E1030EC086ED5C0EEC7A16AB", ProtocolKeys.sendTag);
        assertEquals("1C95134983C413700C3AFE3206A66C86", SecondaryKeys.hashKey);
    }
}
