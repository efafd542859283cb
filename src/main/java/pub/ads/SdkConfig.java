/*
 * Holds an SDK configuration record and converts it to and from both a JSONObject and a
 * field-tagged Protocol stream. Each KEY_ constant supplies the JSON name used by fromJson and
 * toJson, and the type and id that write emits and that read's switch checks. The constructor sets
 * the primitive defaults and allocates flags. fromJson and read overwrite only the fields they
 * find and mark each primitive they set. toJson and write emit every primitive but only the
 * non-null strings. Equality compares field values and ignores flags.
 */
package pub.ads;

import org.json.JSONObject;

/**
 * Instances are mutable and unsynchronized, and each reader writes fields in place. An object used
 * for two reads in a row keeps any field that the second source omits.
 */
public class SdkConfig implements AdStruct {
   /**
    * Each KEY_ holds an encrypted name, the type code read expects for it (11 string, 8 int,
    * 2 boolean, 10 long, 4 double) and the field id its switch matches. If an id or type code here
    * changes but read does not, that field is skipped on read. These statics call
    * CipherSession.getInstance() at class load, which returns null if the cipher could not be
    * built.
    */
   public static final LazyDecryptedField KEY_APP_ID = new LazyDecryptedField("6A739395502ECDC83BA860D98B5FA87D",(byte) 11,(short) 1,CipherSession.getInstance());
   public static final LazyDecryptedField KEY_BATCH_SIZE = new LazyDecryptedField("0C299EAE84E8B916B9F87B36587C6FBFE386D017877C65D53C321391C964537A71860DCFA573F7082847E5B3132AB17B",(byte) 8,(short) 7,CipherSession.getInstance());
   public static final LazyDecryptedField KEY_DEBUG = new LazyDecryptedField("879985E4BC778A325C30F6BBEAC15760E352BB158526009BCB21D2531C62CE7B",(byte) 2,(short) 30,CipherSession.getInstance());
   public static final LazyDecryptedField KEY_ACTIVE = new LazyDecryptedField("08AD1D66E64EA4302BF743AAAE514AAF",(byte) 2,(short) 20,CipherSession.getInstance());
   /**
    * Descriptor passed to writeStructBegin on every write; it carries an empty name.
    */
   private static final StructDesc EMPTY_STRUCT = new StructDesc("");
   public static final LazyDecryptedField KEY_ENDPOINT = new LazyDecryptedField("F33370BFAF7DD452D8C27D467766F38C",(byte) 11,(short) 2,CipherSession.getInstance());
   public static final LazyDecryptedField KEY_PRIORITY = new LazyDecryptedField("0C299EAE84E8B916B9F87B36587C6FBF91401292F2D66DA1CC4756BFF0D5C43FCE6A56C109F1CF68B56CF8A6BCB6C2EA",(byte) 8,(short) 8,CipherSession.getInstance());
   public static final LazyDecryptedField KEY_RATIO = new LazyDecryptedField("0C299EAE84E8B916B9F87B36587C6FBFB6A2BE048DF3D00F77C9CABECE91ECFA",(byte) 4,(short) 10,CipherSession.getInstance());
   public static final LazyDecryptedField KEY_REGION = new LazyDecryptedField("42E755C2A398A9E23E69BDE16C6A2B2F",(byte) 11,(short) 3,CipherSession.getInstance());
   public static final LazyDecryptedField KEY_RETRY_COUNT = new LazyDecryptedField("0C299EAE84E8B916B9F87B36587C6FBF4616C1232F239928B4AE6FB13581B24F",(byte) 8,(short) 6,CipherSession.getInstance());
   public static final LazyDecryptedField KEY_SECURE = new LazyDecryptedField("0C299EAE84E8B916B9F87B36587C6FBF2DA06FF5FA2DB1D956B8536FED89353F",(byte) 2,(short) 5,CipherSession.getInstance());
   public static final LazyDecryptedField KEY_TIMEOUT = new LazyDecryptedField("0C299EAE84E8B916B9F87B36587C6FBF2B99DF0E41FBB79FEBDB81C95BE7DD93",(byte) 10,(short) 9,CipherSession.getInstance());
   public static final LazyDecryptedField KEY_TOKEN = new LazyDecryptedField("AF6E017CB07CBDB7D4F090A48EDD9252",(byte) 11,(short) 4,CipherSession.getInstance());
   public static final LazyDecryptedField KEY_TRACKING = new LazyDecryptedField("82D866804A8938CAF9FCB506988FCCEF7852FA6450BDB4096ED2CACA10463E8D",(byte) 2,(short) 31,CipherSession.getInstance());
   public static final LazyDecryptedField KEY_WIDTH = new LazyDecryptedField("0C299EAE84E8B916B9F87B36587C6FBF24430B6099EE392AE222572C6633AD12",(byte) 8,(short) 11,CipherSession.getInstance());
   /**
    * String fields stay null until set, and null means absent to the hasX methods, isEqualTo,
    * toJson and write.
    */
   private String appId;
   private boolean active;
   private int batchSize;
   private boolean debugMode;
   private boolean secure;
   /**
    * Primitives have no absent state, so the constructor's values remain until fromJson or read
    * replaces them.
    */
   private int priority;
   // Marks which primitive fields have been set
   private boolean[] flags;
   private boolean trackingEnabled;
   private int retryCount;
   private long timeoutMillis;
   private double ratio;
   private int width;
   private String endpoint;
   private String region;
   private String token;
   /**
    * Sets flags[2]; fromJson and read call it with true whenever they assign batchSize.
    */
   public void markBatchSizeSet(boolean value) {
      this.flags[2] = value;
   }

   public void markSecureSet(boolean value) {
      this.flags[0] = value;
   }

   /**
    * Strings match when both are null, or both are non-null and equal; primitives must be equal.
    * Flags are not compared. For example, a config whose retryCount was read explicitly as 4
    * equals a fresh one that only has the default of 4.
    */
   public boolean isEqualTo(SdkConfig other) {
      if(other == null) {
         return false;
      } else {
         boolean thisHas = this.hasAppId();
         boolean otherHas = other.hasAppId();
         // Entered only when at least one side has an appId; two nulls count as a match and fall
         // through.
         if(thisHas || otherHas) {
            if(!thisHas || !otherHas) {
               return false;
            }

            if(!this.appId.equals(other.appId)) {
               return false;
            }
         }

         thisHas = this.hasEndpoint();
         otherHas = other.hasEndpoint();
         if(thisHas || otherHas) {
            if(!thisHas || !otherHas) {
               return false;
            }

            if(!this.endpoint.equals(other.endpoint)) {
               return false;
            }
         }

         thisHas = this.hasRegion();
         otherHas = other.hasRegion();
         if(thisHas || otherHas) {
            if(!thisHas || !otherHas) {
               return false;
            }

            if(!this.region.equals(other.region)) {
               return false;
            }
         }

         thisHas = this.hasToken();
         otherHas = other.hasToken();
         if(thisHas || otherHas) {
            if(!thisHas || !otherHas) {
               return false;
            }

            if(!this.token.equals(other.token)) {
               return false;
            }
         }

         // Compared in id order (5 to 11, then 20, 30, 31); the first difference returns false.
         if(this.secure != other.secure) {
            return false;
         } else if(this.retryCount != other.retryCount) {
            return false;
         } else if(this.batchSize != other.batchSize) {
            return false;
         } else if(this.priority != other.priority) {
            return false;
         } else if(this.timeoutMillis != other.timeoutMillis) {
            return false;
         } else if(this.ratio != other.ratio) {
            return false;
         } else if(this.width != other.width) {
            return false;
         } else if(this.active != other.active) {
            return false;
         } else if(this.debugMode != other.debugMode) {
            return false;
         } else {
            return this.trackingEnabled == other.trackingEnabled;
         }
      }
   }

   public boolean isTrackingEnabled() {
      return this.trackingEnabled;
   }

   public SdkConfig() {
      // Index map for flags, written by the markXSet methods: 0 secure, 1 retryCount, 2 batchSize,
      // 3 priority, 4 timeout, 5 ratio, 6 width, 7 active, 8 debug, 9 tracking. All start false.
      this.flags = new boolean[10];
      this.retryCount = 4;
      this.batchSize = 20;
      // Priority starts at -1, while the other ints start positive.
      this.priority = -1;
      // 1800000 ms is 30 minutes (30 × 60 × 1000).
      this.timeoutMillis = 1800000L;
      this.ratio = 1.0D;
      this.width = 320;
   }

   public void markTimeoutSet(boolean value) {
      this.flags[4] = value;
   }

   public String getAppId() {
      return this.appId;
   }

   public boolean isActive() {
      return this.active;
   }

   public void markActiveSet(boolean value) {
      this.flags[7] = value;
   }

   /**
    * Empty hook. It runs at the start of fromJson and both writers, and after read reaches
    * the end of a struct.
    */
   public void init() {
   }

   @Override
   public void fromJson(JSONObject json) throws ProtocolException {
      // Runs the hook before any field is touched.
      this.init();

      try {
         // Each name is checked with has first, so an absent name leaves its field unchanged. Each
         // getDecrypted is called twice per present field. For a present but non-numeric value,
         // org.json's optInt returns 0 instead of throwing. So a width of "wide" becomes 0 and is
         // still marked set.
         if(json.has(this.KEY_APP_ID.getDecrypted())) {
            this.appId = json.optString(this.KEY_APP_ID.getDecrypted());
         }

         if(json.has(this.KEY_ENDPOINT.getDecrypted())) {
            this.endpoint = json.optString(this.KEY_ENDPOINT.getDecrypted());
         }

         if(json.has(this.KEY_REGION.getDecrypted())) {
            this.region = json.optString(this.KEY_REGION.getDecrypted());
         }

         if(json.has(this.KEY_TOKEN.getDecrypted())) {
            this.token = json.optString(this.KEY_TOKEN.getDecrypted());
         }

         // Each primitive branch also sets its flag. Flags are only ever set to true here, so a
         // flag set by an earlier read stays true.
         if(json.has(this.KEY_SECURE.getDecrypted())) {
            this.secure = json.optBoolean(this.KEY_SECURE.getDecrypted());
            this.markSecureSet(true);
         }

         if(json.has(this.KEY_RETRY_COUNT.getDecrypted())) {
            this.retryCount = json.optInt(this.KEY_RETRY_COUNT.getDecrypted());
            this.markRetryCountSet(true);
         }

         if(json.has(this.KEY_BATCH_SIZE.getDecrypted())) {
            this.batchSize = json.optInt(this.KEY_BATCH_SIZE.getDecrypted());
            this.markBatchSizeSet(true);
         }

         if(json.has(KEY_PRIORITY.getDecrypted())) {
            this.priority = json.optInt(KEY_PRIORITY.getDecrypted());
            this.markPrioritySet(true);
         }

         if(json.has(this.KEY_TIMEOUT.getDecrypted())) {
            this.timeoutMillis = json.optLong(this.KEY_TIMEOUT.getDecrypted());
            this.markTimeoutSet(true);
         }

         if(json.has(this.KEY_RATIO.getDecrypted())) {
            this.ratio = json.optDouble(this.KEY_RATIO.getDecrypted());
            this.markRatioSet(true);
         }

         if(json.has(this.KEY_WIDTH.getDecrypted())) {
            this.width = json.optInt(this.KEY_WIDTH.getDecrypted());
            this.markWidthSet(true);
         }

         if(json.has(this.KEY_ACTIVE.getDecrypted())) {
            this.active = json.optBoolean(this.KEY_ACTIVE.getDecrypted());
            this.markActiveSet(true);
         }

         if(json.has(this.KEY_DEBUG.getDecrypted())) {
            this.debugMode = json.optBoolean(this.KEY_DEBUG.getDecrypted());
            this.markDebugSet(true);
         }

         if(json.has(this.KEY_TRACKING.getDecrypted())) {
            this.trackingEnabled = json.optBoolean(this.KEY_TRACKING.getDecrypted());
            this.markTrackingSet(true);
         }

      } catch (Exception e) {
         // Any exception from the lookups is rethrown as ProtocolException with the cause
         // attached. Fields assigned before it keep their new values, so the object can be left
         // partly updated.
         throw new ProtocolException(e);
      }
   }

   public void markRetryCountSet(boolean value) {
      this.flags[1] = value;
   }

   /**
    * An empty appId counts as present, since only null reports false; the same holds for
    * hasEndpoint, hasRegion and hasToken.
    */
   public boolean hasAppId() {
      return this.appId != null;
   }

   /**
    * 4 unless fromJson or read replaced it.
    */
   public int getRetryCount() {
      return this.retryCount;
   }

   public void markTrackingSet(boolean value) {
      this.flags[9] = value;
   }

   public void markPrioritySet(boolean value) {
      this.flags[3] = value;
   }

   public boolean hasEndpoint() {
      return this.endpoint != null;
   }

   public boolean isDebugMode() {
      return this.debugMode;
   }

   public String getToken() {
      return this.token;
   }

   public void markDebugSet(boolean value) {
      this.flags[8] = value;
   }

   public void markWidthSet(boolean value) {
      this.flags[6] = value;
   }

   /**
    * 1.0 unless fromJson or read replaced it.
    */
   public double getRatio() {
      return this.ratio;
   }

   public boolean hasRegion() {
      return this.region != null;
   }

   /**
    * -1 unless fromJson or read replaced it.
    */
   public int getPriority() {
      return this.priority;
   }

   @Override
   public void read(Protocol protocol) throws ProtocolException {
      // Reads field headers until one has type 0. In each header, flag holds the type code and
      // code holds the field id.
      protocol.readStructBegin();

      while(true) {
         LazyDecryptedField field = protocol.readFieldBegin();
         // Type 0 is the stop that write emits through writeFieldStop. init runs only on this
         // normal exit, not when a read throws partway through.
         if(field.flag == 0) {
            protocol.readStructEnd();
            this.init();
            return;
         }

         // Fields with an unknown id or an unexpected type are skipped
         switch(field.code) {
            case 1:
               if(field.flag == 11) {
                  this.appId = protocol.readString();
               } else {
                  ProtocolUtil.skip(protocol, field.flag);
               }
               break;
            case 2:
               if(field.flag == 11) {
                  this.endpoint = protocol.readString();
               } else {
                  ProtocolUtil.skip(protocol, field.flag);
               }
               break;
            case 3:
               if(field.flag == 11) {
                  this.region = protocol.readString();
               } else {
                  ProtocolUtil.skip(protocol, field.flag);
               }
               break;
            case 4:
               if(field.flag == 11) {
                  this.token = protocol.readString();
               } else {
                  ProtocolUtil.skip(protocol, field.flag);
               }
               break;
            case 5:
               if(field.flag == 2) {
                  this.secure = protocol.readBool();
                  this.markSecureSet(true);
               } else {
                  ProtocolUtil.skip(protocol, field.flag);
               }
               break;
            case 6:
               // Example: id 6 arriving with type 11 takes the else branch and is skipped.
               // retryCount keeps its previous value, 4 on a fresh object, and flags[1] is
               // untouched.
               if(field.flag == 8) {
                  this.retryCount = protocol.readI32();
                  this.markRetryCountSet(true);
               } else {
                  ProtocolUtil.skip(protocol, field.flag);
               }
               break;
            case 7:
               if(field.flag == 8) {
                  this.batchSize = protocol.readI32();
                  this.markBatchSizeSet(true);
               } else {
                  ProtocolUtil.skip(protocol, field.flag);
               }
               break;
            case 8:
               if(field.flag == 8) {
                  this.priority = protocol.readI32();
                  this.markPrioritySet(true);
               } else {
                  ProtocolUtil.skip(protocol, field.flag);
               }
               break;
            case 9:
               if(field.flag == 10) {
                  this.timeoutMillis = protocol.readI64();
                  this.markTimeoutSet(true);
               } else {
                  ProtocolUtil.skip(protocol, field.flag);
               }
               break;
            case 10:
               // The ratio is accepted only with type 4, which the KEY_ table pairs with double.
               if(field.flag == 4) {
                  this.ratio = protocol.readDouble();
                  this.markRatioSet(true);
               } else {
                  ProtocolUtil.skip(protocol, field.flag);
               }
               break;
            case 11:
               if(field.flag == 8) {
                  this.width = protocol.readI32();
                  this.markWidthSet(true);
               } else {
                  ProtocolUtil.skip(protocol, field.flag);
               }
               break;
            case 20:
               if(field.flag == 2) {
                  this.active = protocol.readBool();
                  this.markActiveSet(true);
               } else {
                  ProtocolUtil.skip(protocol, field.flag);
               }
               break;
            case 30:
               if(field.flag == 2) {
                  this.debugMode = protocol.readBool();
                  this.markDebugSet(true);
               } else {
                  ProtocolUtil.skip(protocol, field.flag);
               }
               break;
            case 31:
               if(field.flag == 2) {
                  this.trackingEnabled = protocol.readBool();
                  this.markTrackingSet(true);
               } else {
                  ProtocolUtil.skip(protocol, field.flag);
               }
               break;
            // Unknown ids, such as 12 or 21, go to skip with their type code, just like the
            // mismatched types above.
            default:
               ProtocolUtil.skip(protocol, field.flag);
         }

         // Runs after every field, whether read or skipped, but not after the stop header.
         protocol.readFieldEnd();
      }
   }

   public boolean isSecure() {
      return this.secure;
   }

   @Override
   public boolean equals(Object other) {
      // A null or non-SdkConfig argument is unequal; otherwise the field comparison in isEqualTo
      // decides.
      if(other == null) {
         return false;
      } else if(other instanceof SdkConfig) {
         return this.isEqualTo((SdkConfig)other);
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // One constant for all instances keeps hashCode consistent with equals for any pair,
      // whatever fields they hold.
      return 0;
   }

   @Override
   public void toJson(JSONObject json) throws ProtocolException {
      this.init();

      try {
         // Null strings are omitted, so fromJson on this output leaves them null on a fresh
         // object.
         if(this.appId != null) {
            json.put(this.KEY_APP_ID.getDecrypted(), this.appId);
         }

         if(this.endpoint != null) {
            json.put(this.KEY_ENDPOINT.getDecrypted(), this.endpoint);
         }

         if(this.region != null) {
            json.put(this.KEY_REGION.getDecrypted(), this.region);
         }

         if(this.token != null) {
            json.put(this.KEY_TOKEN.getDecrypted(), this.token);
         }

         // Primitives are written every time, set or not, so the output always carries the
         // defaults. Reading it back through fromJson marks every primitive as set.
         json.put(this.KEY_SECURE.getDecrypted(), this.secure);
         json.put(this.KEY_RETRY_COUNT.getDecrypted(), this.retryCount);
         json.put(this.KEY_BATCH_SIZE.getDecrypted(), this.batchSize);
         json.put(KEY_PRIORITY.getDecrypted(), this.priority);
         json.put(this.KEY_TIMEOUT.getDecrypted(), this.timeoutMillis);
         // org.json's put for a double throws for NaN or infinite values, so such a ratio ends
         // toJson with a ProtocolException, after the earlier keys were already put.
         json.put(this.KEY_RATIO.getDecrypted(), this.ratio);
         json.put(this.KEY_WIDTH.getDecrypted(), this.width);
         json.put(this.KEY_ACTIVE.getDecrypted(), this.active);
         json.put(this.KEY_DEBUG.getDecrypted(), this.debugMode);
         json.put(this.KEY_TRACKING.getDecrypted(), this.trackingEnabled);
      } catch (Exception e) {
         throw new ProtocolException(e);
      }
   }

   public boolean hasToken() {
      return this.token != null;
   }

   @Override
   public void write(Protocol protocol) throws ProtocolException {
      this.init();
      // The calls run in a fixed order: struct begin, then each field between writeFieldBegin and
      // writeFieldEnd, then the stop, then struct end. This mirrors read's readStructBegin, its
      // per-field loop and its readStructEnd.
      protocol.writeStructBegin(EMPTY_STRUCT);
      // Same rule as toJson: strings only when non-null, primitives always.
      if(this.appId != null) {
         // writeFieldBegin takes the KEY_ constant itself, so its type code and id are what read
         // later matches; KEY_APP_ID carries type 11 and id 1.
         protocol.writeFieldBegin(this.KEY_APP_ID);
         protocol.writeString(this.appId);
         protocol.writeFieldEnd();
      }

      if(this.endpoint != null) {
         protocol.writeFieldBegin(this.KEY_ENDPOINT);
         protocol.writeString(this.endpoint);
         protocol.writeFieldEnd();
      }

      if(this.region != null) {
         protocol.writeFieldBegin(this.KEY_REGION);
         protocol.writeString(this.region);
         protocol.writeFieldEnd();
      }

      if(this.token != null) {
         protocol.writeFieldBegin(this.KEY_TOKEN);
         protocol.writeString(this.token);
         protocol.writeFieldEnd();
      }

      // Primitives are written unconditionally in ascending id order, 5 through 31. read
      // does not depend on this order.
      protocol.writeFieldBegin(this.KEY_SECURE);
      protocol.writeBool(this.secure);
      protocol.writeFieldEnd();
      protocol.writeFieldBegin(this.KEY_RETRY_COUNT);
      protocol.writeI32(this.retryCount);
      protocol.writeFieldEnd();
      protocol.writeFieldBegin(this.KEY_BATCH_SIZE);
      protocol.writeI32(this.batchSize);
      protocol.writeFieldEnd();
      protocol.writeFieldBegin(KEY_PRIORITY);
      protocol.writeI32(this.priority);
      protocol.writeFieldEnd();
      protocol.writeFieldBegin(this.KEY_TIMEOUT);
      protocol.writeI64(this.timeoutMillis);
      protocol.writeFieldEnd();
      protocol.writeFieldBegin(this.KEY_RATIO);
      protocol.writeDouble(this.ratio);
      protocol.writeFieldEnd();
      protocol.writeFieldBegin(this.KEY_WIDTH);
      protocol.writeI32(this.width);
      protocol.writeFieldEnd();
      protocol.writeFieldBegin(this.KEY_ACTIVE);
      protocol.writeBool(this.active);
      protocol.writeFieldEnd();
      protocol.writeFieldBegin(this.KEY_DEBUG);
      protocol.writeBool(this.debugMode);
      protocol.writeFieldEnd();
      protocol.writeFieldBegin(this.KEY_TRACKING);
      protocol.writeBool(this.trackingEnabled);
      protocol.writeFieldEnd();
      // Closes the field list. read keeps reading fields until it reaches one of type 0.
      protocol.writeFieldStop();
      protocol.writeStructEnd();
   }

   public String getEndpoint() {
      return this.endpoint;
   }

   public void markRatioSet(boolean value) {
      this.flags[5] = value;
   }

   /**
    * 320 unless fromJson or read replaced it.
    */
   public int getWidth() {
      return this.width;
   }

   /**
    * 1800000 unless fromJson or read replaced it.
    */
   public long getTimeoutMillis() {
      return this.timeoutMillis;
   }

   /**
    * 20 unless fromJson or read replaced it.
    */
   public int getBatchSize() {
      return this.batchSize;
   }

   public String getRegion() {
      return this.region;
   }
}
