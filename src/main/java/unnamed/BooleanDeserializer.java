/*
 * Reads a boolean field from a fastjson lexer by looking at the current token: one token maps to
 * true, one to false, one to null, and an integer token is compared with 1. Any other token falls
 * back to a general parse followed by TypeConverter.toBoolean. The result goes into fieldValues
 * under the field name when there is no target object yet, and otherwise it is set on the object.
 */
package unnamed;

import com.fastjson.parser.DefaultJSONParser;
import com.fastjson.parser.JSONLexer;
import com.fastjson.parser.ParserConfig;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * 布尔解析器
 */
public class BooleanDeserializer extends BaseFieldDeserializer {

	public BooleanDeserializer(ParserConfig config, Class<?> clazz, FieldMeta fieldMeta) {
		super(clazz, fieldMeta);
	}

	@Override
	public void parseValue(DefaultJSONParser parser, Object object, Type fieldType,
			Map<String, Object> fieldValues) {
		JSONLexer lexer = parser.getLexer();
		Boolean value;
		if (lexer.token() == 6) {
			lexer.nextToken(16);
			value = Boolean.TRUE;

			if (object == null) {
				fieldValues.put(fieldMeta.getName(), value);
			} else {
				setValue(object, value.booleanValue());
			}
			return;
		}

		if (lexer.token() == 2) {
			int intValue = lexer.intValue();

			lexer.nextToken(16);

			// Only exactly 1 becomes true; 0, 2 and -1 all become false.
			value = Boolean.valueOf(intValue == 1);

			if (object == null) {
				fieldValues.put(fieldMeta.getName(), value);
			} else {
				setValue(object, value.booleanValue());
			}
			return;
		}

		if (lexer.token() == 8) {
			lexer.nextToken(16);
			// A primitive boolean field cannot hold null, so a null token leaves it unchanged. A
			// wrapper field on an existing object is set to null, and with no object nothing is
			// recorded.
			if (getFieldClass() == boolean.class) {
				return;
			}

			if (object != null) {
				setValue(object, null);
			}
			return;
		}

		if (lexer.token() == 7) {
			lexer.nextToken(16);
			value = Boolean.FALSE;

			if (object == null) {
				fieldValues.put(fieldMeta.getName(), value);
			} else {
				setValue(object, value.booleanValue());
			}
			return;
		}

		Boolean booleanValue = TypeConverter.toBoolean(parser.parse());
		if (booleanValue == null && getFieldClass() == boolean.class) {
			return;
		}

		if (object == null) {
			fieldValues.put(fieldMeta.getName(), booleanValue);
		} else {
			setValue(object, booleanValue);
		}
	}

	@Override
	public int getFastMatchToken() {
		return 6;
	}

}
