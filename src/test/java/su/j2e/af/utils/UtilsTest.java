/*
 * Plain JUnit tests of the function and utility helpers. They cover StreamList's in-place filter,
 * its copying map, fold, count and remove. They also cover ExtIntSource add, broadcast with extras
 * and remove, ExprUtils null fallback and membership, MathUtil clamping, StringUtils.join and
 * CantResolveFuncAdapter's request code hand-off.
 */
package su.j2e.af.utils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import su.j2e.af.function.BiFunction;
import su.j2e.af.function.BiPredicate;
import su.j2e.af.function.ExtIntConsumer;
import su.j2e.af.function.ExtIntSource;
import su.j2e.af.function.Function;
import su.j2e.af.function.IntConsumer;
import su.j2e.af.function.Predicate;
import su.j2e.af.function.StreamList;
import su.j2e.af.system.IntentHelper;

import static org.junit.Assert.*;

public class UtilsTest {
    @Test
    public void streamListWorksInPlaceButMapMakesNewList() {
        List<Integer> list = new ArrayList<>(Arrays.asList(1, 2, 3, 4, 2));
        // filter edits the list given to from in place: 1 and 3 go, leaving [2, 4, 2].
        StreamList<Integer> stream = StreamList.from(list).filter(new Predicate<Integer>() {
            @Override
            public boolean test(Integer i) {
                return i % 2 == 0;
            }
        });
        assertEquals(Arrays.asList(2, 4, 2), list);

        // map builds a new list of "#" plus each value, and the source list stays [2, 4, 2].
        List<String> mapped = stream.map(new Function<Integer, String>() {
            @Override
            public String apply(Integer i) {
                return "#" + i;
            }
        }).list();
        assertEquals(Arrays.asList("#2", "#4", "#2"), mapped);
        assertEquals(Arrays.asList(2, 4, 2), list);

        // Folds from 0: 0+2=2, 2+4=6, 6+2=8.
        int sum = stream.foreach(new BiFunction<Integer, Integer, Integer>() {
            @Override
            public Integer apply(Integer i, Integer r) {
                return i + r;
            }
        }, 0);
        assertEquals(8, sum);
        // Counts the elements the predicate matches with 2: two of them.
        assertEquals(2, stream.count(2, new BiPredicate<Integer, Integer>() {
            @Override
            public boolean test(Integer a, Integer b) {
                return a.equals(b);
            }
        }));
        // Only one 2 goes, leaving [4, 2].
        assertEquals(Arrays.asList(4, 2), stream.remove(2).list());
    }

    @Test
    public void extIntSourceReachesAddedConsumersOnly() {
        final List<String> calls = new ArrayList<>();
        ExtIntConsumer first = new ExtIntConsumer() {
            @Override
            public void accept(int data, Object... extData) {
                calls.add("first " + data + " " + extData[0]);
            }
        };
        ExtIntConsumer second = new ExtIntConsumer() {
            @Override
            public void accept(int data, Object... extData) {
                calls.add("second " + data + " " + extData[0]);
            }
        };
        ExtIntSource source = new ExtIntSource();
        source.add(first);
        source.add(second);
        source.acceptAll(5, "x");
        assertEquals(2, calls.size());
        // Both consumers must be called, in any order.
        assertTrue(calls.contains("first 5 x") && calls.contains("second 5 x"));

        source.remove(first);
        calls.clear();
        source.acceptAll(6, "y");
        assertEquals(Arrays.asList("second 6 y"), calls);
    }

    @Test
    public void exprUtilsAndMathUtil() {
        assertEquals("a", ExprUtils.ifNotNull("a", "b"));
        assertEquals("b", ExprUtils.ifNotNull(null, "b"));
        assertTrue(ExprUtils.in(2, 1, 2));
        assertFalse(ExprUtils.in(3, 1, 2));
        // A null array is rejected with IllegalArgumentException, not treated as empty.
        try {
            ExprUtils.in(1, (int[]) null);
            fail();
        } catch (IllegalArgumentException expected) {
        }

        // Clamps to [0, 10]: -3 becomes 0, 5 stays 5, 15 becomes 10.
        assertEquals(0, MathUtil.filter(-3, 0, 10));
        assertEquals(5, MathUtil.filter(5, 0, 10));
        assertEquals(10, MathUtil.filter(15, 0, 10));
    }

    @Test
    public void joinSkipsNulls() {
        // Nulls are skipped, so there are no empty parts or doubled separators; a null mapper uses
        // the items as they are.
        assertEquals("a,b", StringUtils.join(Arrays.asList(null, "a", null, "b"), ",", null));
        assertEquals("A-B", StringUtils.join(Arrays.asList("a", "b"), "-", new Function<String, CharSequence>() {
            @Override
            public CharSequence apply(String s) {
                return s.toUpperCase();
            }
        }));
        // A null list gives the empty string.
        assertEquals("", StringUtils.join(null, ",", null));
    }

    @Test
    public void cantResolveAdapterHandsOnRequestCode() {
        final int[] code = {0};
        // The adapter hands the request code 42 unchanged to the IntConsumer.
        new IntentHelper.IntentListener.CantResolveFuncAdapter(new IntConsumer() {
            @Override
            public void accept(int data) {
                code[0] = data;
            }
        }).onCantResolveActivity(42);
        assertEquals(42, code[0]);
    }
}
