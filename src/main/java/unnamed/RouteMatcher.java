/*
 * Groups route definitions by kind and resolves a kind and a name to the first definition of that
 * kind whose prefix starts the name and is followed by a non-negative decimal int. The constructor
 * builds the grouping once, and match only reads it, returning a RouteMatch with the parsed id or
 * null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class RouteMatcher {
    /**
     * Built in the static initializer from the four listed definitions, in that order.
     */
    public static final RouteMatcher DEFAULT;
    /**
     * Keys are kinds in first-seen order, and each value is an ArrayList of that kind's
     * definitions in input order.
     */
    public final LinkedHashMap routes;

    static {
        List routes = CollectionsKt.listOf(new RouteDefinition[]{RouteDefinitionOne.INSTANCE, RouteDefinitionTwo.INSTANCE, RouteDefinitionThree.INSTANCE, RouteDefinitionFour.INSTANCE});
        DEFAULT = new RouteMatcher(routes);
    }

    public RouteMatcher(List routes) {
        LinkedHashMap routesByKind = new LinkedHashMap();
        Iterator iterator = routes.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            RouteDefinition routeDefinition = (RouteDefinition) next;
            RouteKind kind = routeDefinition.kind;
            // A kind seen again appends to its existing list, so definitions sharing a kind are
            // all kept and tried in input order.
            Object kindRoutes = routesByKind.get(kind);
            if (kindRoutes == null) {
                kindRoutes = new ArrayList();
                routesByKind.put(kind, kindRoutes);
            }
            List list = (List) kindRoutes;
            list.add(next);
        }
        this.routes = routesByKind;
    }

    public final RouteMatch match(RouteKind kind, String name) {
        List routesForKind;
        // getClass serves as a null check, so a null kind or name throws NullPointerException.
        kind.getClass();
        name.getClass();
        // A kind with no definitions gets null from the map, and the method returns null.
        routesForKind = (List) routes.get(kind);
        if(routesForKind != null) {
            Iterator iterator = routesForKind.iterator();
            while(iterator.hasNext()) {
                RouteDefinition def = (RouteDefinition)iterator.next();
                // The prefix test is case-sensitive. A definition is skipped both when its prefix
                // does not start the name and when the remainder fails to parse, so a later
                // definition of the same kind can still match.
                boolean hasPrefix = StringsKt.startsWith(name, def.prefix, false);
                if(hasPrefix == false) continue;
                int prefixLength = def.prefix.length();
                String idText = name.substring(prefixLength);
                Integer id = null;
                // the text after the prefix has to be made of decimal digits only
                if(idText.length() != 0) {
                  int idLength = idText.length();
                  int idValue = 0;
                  boolean digitsOnly = true;
                  int index = 0;
                  while(index < idLength) {
                    char idChar = idText.charAt(index);
                    // Any char other than '0' to '9', such as '-', '+' or a non-ASCII digit, gives
                    // a value outside 0 to 9, so "-5" and "4x" fail while "007" parses as 7.
                    int digit = idChar - '0';
                    if(digit < 0 || digit >= 10) {
                      digitsOnly = false;
                      break;
                    }
                    // A number past the int range does not match; "2147483648" is rejected.
                    if (idValue > (Integer.MAX_VALUE - digit) / 10) {
                      digitsOnly = false;
                      break;
                    }
                    idValue *= 10;
                    idValue += digit;
                    index++;
                  }
                  if(digitsOnly) {
                    id = idValue;
                  }
                }
                if(id != null) {
                  int idNumber = id.intValue();
                  return new RouteMatch(def, idNumber);
                }
            }
        }
        return null;
    }
}
