/*
 * Java tests for descriptor pieces cover ShortConstant's printing and type, the add and conflict
 * paths of ScopeConflictCollector, and RouteMatcher.DEFAULT. RouteMatcher.DEFAULT matches function
 * class names in a package to a definition and an arity.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;

public class DescriptorFragmentsTest {
    @Test
    public void shortConstantPrintsAsKotlinAndTypesAsTheBuiltInShort() {
        BuiltInTypes builtIns = new BuiltInTypes();
        ShortConstant constant = new ShortConstant((short) 5);
        // toString prints the value with a .toShort() suffix, keeping the minus sign for
        // negatives.
        assertEquals("5.toShort()", constant.toString());
        assertEquals("-3.toShort()", new ShortConstant((short) -3).toString());
        // getType returns the built-ins' short type, the same instance that getPrimitiveType
        // gives.
        assertSame(builtIns.getPrimitiveType(PrimitiveKind.SHORT), constant.getType(new ModuleDescriptor(builtIns)));
    }

    @Test
    public void scopeCollectorAddsScopesAndThrowsOnConflict() {
        ArrayList<ScopeKey> scopes = new ArrayList<>();
        ScopeConflictCollector collector = new ScopeConflictCollector(scopes, new ScopeOwner("Box"));
        ScopeKey open = new ScopeKey("open", null);
        // onScope adds the key to the list and fills a null visibility with public.
        collector.onScope(open);
        assertEquals(Arrays.asList(open), scopes);
        assertEquals("public", open.visibility);
        IllegalStateException conflict = assertThrows(IllegalStateException.class,
                () -> collector.onConflict(new ScopeKey("get", "public"), new ScopeKey("get", "internal")));
        // A conflict throws an exception that names the owner and both keys.
        assertEquals("Conflict in scope of Box: get vs get", conflict.getMessage());
    }

    @Test
    public void functionClassNamesGiveTheirKindAndArity() {
        // In kotlin, Function3 matches RouteDefinitionOne, with arity 3 taken from the digits.
        RouteMatch match = RouteMatcher.DEFAULT.match(new RouteKind("kotlin"), "Function3");
        assertSame(RouteDefinitionOne.INSTANCE, match.definition);
        assertEquals(3, match.arity);
        // In kotlin.reflect, KSuspendFunction12 matches RouteDefinitionFour with arity 12.
        RouteMatch reflect = RouteMatcher.DEFAULT.match(new RouteKind("kotlin.reflect"), "KSuspendFunction12");
        assertSame(RouteDefinitionFour.INSTANCE, reflect.definition);
        assertEquals(12, reflect.arity);
        // A name with no digits or with trailing letters gives null, and so do a plain Function
        // name in kotlin.reflect and a package that is not matched.
        assertNull(RouteMatcher.DEFAULT.match(new RouteKind("kotlin"), "Function"));
        assertNull(RouteMatcher.DEFAULT.match(new RouteKind("kotlin"), "Function4a"));
        assertNull(RouteMatcher.DEFAULT.match(new RouteKind("kotlin.reflect"), "Function3"));
        assertNull(RouteMatcher.DEFAULT.match(new RouteKind("java.lang"), "Function3"));
    }
}
