// The handwriting evaluator: matches a letter's user strokes to its ideal strokes and scores them.
//
// Distances are in shape units (the 109 by 109 square). Two strokes are compared by walking both
// from start to end: each is spread into kComparePoints points evenly along its length, and their
// distance is the mean distance of the corresponding points, so a stroke written backwards or in the
// wrong place is far. A stroke's score is ten times its distance, so a stroke that keeps within about
// 10 units of its ideal scores under 100.
//
// Matching pairs user strokes with ideal strokes by shape, not by position in the input, so a stroke
// written out of order still finds its ideal stroke. A user stroke may also match two ideal strokes
// in a row written without lifting the pen (joined). Every ideal stroke left without a user stroke
// (missing), user stroke left without an ideal one (extra), joined stroke and stroke written before
// one it follows (out of order) is a fault. The letter's score is its worst stroke's score plus
// kFaultPenalty per fault, so a letter with any fault scores over 200 and is wrong.
#include "kanji.h"

#include <algorithm>
#include <cmath>
#include <limits>

namespace kanji {

namespace {

constexpr int kComparePoints = 32;
constexpr float kScorePerUnit = 10.f;
constexpr float kFaultPenalty = 300.f;
// Matching costs, in shape units. Leaving a stroke unmatched costs kUnmatchedCost, so a user stroke
// and an ideal stroke farther apart than twice that are better left apart.
constexpr double kUnmatchedCost = 30.0;
// Added when a stroke would match one at another position in the input, so that of two equally
// close matches the one in the written order wins.
constexpr double kOrderBias = 0.5;
// Added to a joined match, so that a stroke that fits one ideal stroke as well as two is not joined.
constexpr double kJoinCost = 2.0;
// A stroke counts as two joined ideal strokes only when it follows them this closely.
constexpr double kJoinFit = 10.0;
constexpr double kForbidden = 1e9;

// A group of ideal strokes that one user stroke can match: one stroke, or two in a row joined.
struct Unit {
    int first;
    int count;
    Polyline compare;  // the unit's strokes, spread for comparison
};

float strokeDistance(const Polyline& a, const Polyline& b) {
    float total = 0.f;
    for (int k = 0; k < kComparePoints; ++k) total += std::hypot(a[k].x - b[k].x, a[k].y - b[k].y);
    return total / kComparePoints;
}

// Minimum-cost assignment on a square matrix (Hungarian method with potentials). Returns, for each
// row, its column.
std::vector<int> assign(const std::vector<std::vector<double>>& cost) {
    const int n = static_cast<int>(cost.size());
    const double inf = std::numeric_limits<double>::infinity();
    std::vector<double> u(n + 1), v(n + 1);
    std::vector<int> p(n + 1), way(n + 1);
    for (int i = 1; i <= n; ++i) {
        p[0] = i;
        int j0 = 0;
        std::vector<double> minv(n + 1, inf);
        std::vector<bool> used(n + 1, false);
        do {
            used[j0] = true;
            int i0 = p[j0], j1 = 0;
            double delta = inf;
            for (int j = 1; j <= n; ++j) {
                if (used[j]) continue;
                double cur = cost[i0 - 1][j - 1] - u[i0] - v[j];
                if (cur < minv[j]) minv[j] = cur, way[j] = j0;
                if (minv[j] < delta) delta = minv[j], j1 = j;
            }
            for (int j = 0; j <= n; ++j) {
                if (used[j]) u[p[j]] += delta, v[j] -= delta;
                else minv[j] -= delta;
            }
            j0 = j1;
        } while (p[j0] != 0);
        do {
            int j1 = way[j0];
            p[j0] = p[j1];
            j0 = j1;
        } while (j0);
    }
    std::vector<int> rowToCol(n);
    for (int j = 1; j <= n; ++j) rowToCol[p[j] - 1] = j - 1;
    return rowToCol;
}

struct Matching {
    double cost = 0.0;
    std::vector<int> unitOf;  // per user stroke, its unit, or -1
};

// Matches the user strokes with the given units at the lowest total cost, any of them being free to
// stay unmatched.
Matching match(const std::vector<Polyline>& user, const std::vector<Unit>& units) {
    const int m = static_cast<int>(user.size()), n = static_cast<int>(units.size());
    // Rows: user strokes, then one stand-in per unit for "this unit is unmatched".
    // Columns: units, then one stand-in per user stroke for "this user stroke is unmatched".
    std::vector<std::vector<double>> cost(m + n, std::vector<double>(m + n, 0.0));
    for (int i = 0; i < m; ++i) {
        for (int j = 0; j < n; ++j) {
            const Unit& unit = units[j];
            double c = strokeDistance(user[i], unit.compare);
            if (unit.first != i) c += kOrderBias;
            if (unit.count > 1) c = c <= kJoinFit ? c + kJoinCost : kForbidden;
            cost[i][j] = c;
        }
        for (int k = 0; k < m; ++k) cost[i][n + k] = k == i ? kUnmatchedCost : kForbidden;
    }
    for (int j = 0; j < n; ++j) {
        for (int k = 0; k < n; ++k) cost[m + j][k] = k == j ? kUnmatchedCost * units[k].count : kForbidden;
    }
    std::vector<int> col = assign(cost);
    Matching result;
    result.unitOf.assign(m, -1);
    for (int i = 0; i < m + n; ++i) result.cost += cost[i][col[i]];
    for (int i = 0; i < m; ++i) {
        if (col[i] < n) result.unitOf[i] = col[i];
    }
    return result;
}

std::vector<Unit> unitsFor(const std::vector<const SampledIdealStroke*>& ideal, const std::vector<bool>& joinedWithNext) {
    std::vector<Unit> units;
    const int n = static_cast<int>(ideal.size());
    for (int j = 0; j < n; ++j) {
        if (joinedWithNext[j]) {
            // The pen goes on from the end of the first stroke to the start of the second.
            Polyline both = ideal[j]->points;
            both.insert(both.end(), ideal[j + 1]->points.begin(), ideal[j + 1]->points.end());
            units.push_back({j, 2, sampleByCount(both, kComparePoints)});
            ++j;
        } else {
            units.push_back({j, 1, sampleByCount(ideal[j]->points, kComparePoints)});
        }
    }
    return units;
}

}  // namespace

Evaluation* evaluate(const std::vector<const SampledIdealStroke*>& ideal,
                     const std::vector<const UserStroke*>& user) {
    const int n = static_cast<int>(ideal.size()), m = static_cast<int>(user.size());
    std::vector<Polyline> userCompare;
    for (const UserStroke* stroke : user) userCompare.push_back(sampleByCount(stroke->sampled, kComparePoints));

    // Start from single strokes, then join the pair of ideal strokes that lowers the total cost the
    // most, as long as one does.
    std::vector<bool> joined(n, false);
    const std::vector<Unit> singles = unitsFor(ideal, joined);
    std::vector<Unit> units = singles;
    Matching best = match(userCompare, units);
    for (bool improved = true; improved;) {
        improved = false;
        std::vector<bool> bestJoined = joined;
        for (int j = 0; j + 1 < n; ++j) {
            if (joined[j] || joined[j + 1] || (j > 0 && joined[j - 1])) continue;
            std::vector<bool> trial = joined;
            trial[j] = true;
            std::vector<Unit> trialUnits = unitsFor(ideal, trial);
            Matching candidate = match(userCompare, trialUnits);
            if (candidate.cost < best.cost - 1e-6) {
                best = candidate;
                bestJoined = trial;
                improved = true;
            }
        }
        if (improved) {
            joined = bestJoined;
            units = unitsFor(ideal, joined);
        }
    }

    auto* eval = new Evaluation();
    std::vector<bool> idealCovered(n, false);
    int faults = 0;
    float worst = 0.f;
    int lastIdeal = -1;  // the last ideal stroke matched so far, in input order
    for (int i = 0; i < m; ++i) {
        StrokeResult r;
        for (const Point& p : user[i]->sampled) {
            r.xs.push_back(static_cast<int>(std::lround(p.x * kNormalizer)));
            r.ys.push_back(static_cast<int>(std::lround(p.y * kNormalizer)));
        }
        int u = best.unitOf[i];
        if (u >= 0) {
            const Unit& unit = units[u];
            r.score = strokeDistance(userCompare[i], unit.compare) * kScorePerUnit;
            r.matchedIndex = unit.first;
            r.joined = unit.count > 1;
            for (int k = 0; k < unit.count; ++k) idealCovered[unit.first + k] = true;
            if (r.joined) ++faults;
            if (unit.first < lastIdeal) ++faults;
            lastIdeal = std::max(lastIdeal, unit.first + unit.count - 1);
        } else {
            // An extra stroke scores its distance to the nearest ideal stroke.
            float nearest = kShapeSize;
            for (const Unit& unit : singles) {
                nearest = std::min(nearest, strokeDistance(userCompare[i], unit.compare));
            }
            r.score = nearest * kScorePerUnit;
            r.matchedIndex = -1;
            r.joined = false;
            ++faults;
        }
        worst = std::max(worst, r.score);
        eval->strokes.push_back(std::move(r));
    }
    faults += static_cast<int>(std::count(idealCovered.begin(), idealCovered.end(), false));
    eval->score = worst + kFaultPenalty * faults;
    return eval;
}

}  // namespace kanji
