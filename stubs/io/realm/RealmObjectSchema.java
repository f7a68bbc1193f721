// Stands in for Realm's RealmObjectSchema: the fields of one class (with their types and FieldAttributes) that a migration reads and adds to.
package io.realm;

import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class RealmObjectSchema {

    private static final class FieldSchema {
        final Object type;
        final Set<FieldAttribute> attributes;

        FieldSchema(Object type, Set<FieldAttribute> attributes) {
            this.type = type;
            this.attributes = attributes;
        }
    }

    private final String className;
    private final Map<String, FieldSchema> fields = new LinkedHashMap<>();

    RealmObjectSchema(String className) {
        this.className = className;
    }

    static RealmObjectSchema of(Class<?> clazz) {
        RealmObjectSchema schema = new RealmObjectSchema(clazz.getSimpleName());
        for (Field field : Realm.Store.fields(clazz)) {
            Set<FieldAttribute> attributes = EnumSet.noneOf(FieldAttribute.class);
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                attributes.add(FieldAttribute.PRIMARY_KEY);
            }
            if (field.isAnnotationPresent(Index.class)) {
                attributes.add(FieldAttribute.INDEXED);
            }
            if (field.isAnnotationPresent(Required.class) || field.getType().isPrimitive()) {
                attributes.add(FieldAttribute.REQUIRED);
            }
            schema.fields.put(field.getName(), new FieldSchema(field.getType(), attributes));
        }
        return schema;
    }

    /**
     * Any fieldType is accepted here, and only null, empty or duplicate names are rejected, unlike
     * Realm, which throws IllegalArgumentException for an unsupported field type or an illegal
     * name such as one containing a period.
     */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        Set<FieldAttribute> set = EnumSet.noneOf(FieldAttribute.class);
        set.addAll(Arrays.asList(attributes));
        if (set.contains(FieldAttribute.PRIMARY_KEY)) {
            for (FieldSchema field : fields.values()) {
                if (field.attributes.contains(FieldAttribute.PRIMARY_KEY)) {
                    throw new IllegalStateException("A primary key is already defined in " + className);
                }
            }
        }
        put(fieldName, new FieldSchema(fieldType, set));
        return this;
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        put(fieldName, new FieldSchema(objectSchema, EnumSet.noneOf(FieldAttribute.class)));
        return this;
    }

    private void put(String fieldName, FieldSchema field) {
        if (fieldName == null || fieldName.isEmpty()) {
            throw new IllegalArgumentException("Field name can not be null or empty");
        }
        if (fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
        fields.put(fieldName, field);
    }
}
